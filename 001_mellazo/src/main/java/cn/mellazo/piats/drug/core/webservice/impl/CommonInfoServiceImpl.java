/*
 * Exposes three utility calls: the current date from the DAO as a millisecond string, all
 * dictionaries as one JSON string, and removal of one enterprise's cached user record. Each call
 * delegates to a service or DAO injected through the setters, which must all be set before use.
 */
package cn.mellazo.piats.drug.core.webservice.impl;

import cn.mellazo.piats.drug.core.dao.CommonInfoDAO;
import cn.mellazo.piats.drug.core.service.PuserEntInfoService;
import cn.mellazo.piats.drug.core.service.impl.CommonDicService;
import cn.mellazo.piats.drug.core.webservice.CommonInfoService;

import org.apache.log4j.Logger;

public class CommonInfoServiceImpl implements CommonInfoService
{

    private Logger log = Logger.getLogger(CommonInfoServiceImpl.class);

    private CommonInfoDAO commonInfoDAO;

    private CommonDicService commonDicService;

    private PuserEntInfoService puserEntInfoService;

    public CommonInfoDAO getCommonInfoDAO()
    {
        return commonInfoDAO;
    }

    public void setCommonInfoDAO(CommonInfoDAO commonInfoDAO)
    {
        this.commonInfoDAO = commonInfoDAO;
    }

    public CommonDicService getCommonDicService()
    {
        return commonDicService;
    }

    public void setCommonDicService(CommonDicService commonDicService)
    {
        this.commonDicService = commonDicService;
    }

    public PuserEntInfoService getPuserEntInfoService()
    {
        return puserEntInfoService;
    }

    public void setPuserEntInfoService(PuserEntInfoService puserEntInfoService)
    {
        this.puserEntInfoService = puserEntInfoService;
    }

    /* 获取服务器当前时间 */
    public String getDate()
    {
        // The date is sent as epoch milliseconds in decimal form, so clients get a plain number
        // and need no date format.
        String sysDate = String.valueOf(commonInfoDAO.getDate().getTime());
        log.debug("sysDate:" + sysDate);
        return sysDate;
    }

    /* 获得所有数据字典 */
    public String getAllDicInfo()
    {
        return commonDicService.dicMapToJsonString();
    }

    /**
	 * 按参照码和当前经营码清除用户缓存信息
	 */
    public String delCachePuserEntInfoById(String refEntId, String entId)
    {
        // Failures are logged and reported as the string "fail" instead of being thrown; a
        // successful removal returns "ok".
        try
        {
            puserEntInfoService.delCachePuserEntInfoByRefEntIdAndEntId(refEntId, entId);
        }
        catch (Exception e)
        {
            log.error(this, e);
            return "fail";
        }

        return "ok";
    }

}
