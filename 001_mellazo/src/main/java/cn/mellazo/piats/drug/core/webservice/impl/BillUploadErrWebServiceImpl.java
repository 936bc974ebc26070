/*
 * Returns, as plain text, the number of bill-upload error records for the company of the user in
 * the current session. The web method ignores its entId argument, takes the company id from the
 * session user through getEntId, and asks the DAO for the count. The DAO must be injected through
 * its setter before any call.
 */
package cn.mellazo.piats.drug.core.webservice.impl;

import cn.mellazo.core.model.bo.UserInfo;
import cn.mellazo.framework.core.web.util.SessionHolder;
import cn.mellazo.piats.drug.bill.dao.BillUploadErrDAO;
import cn.mellazo.piats.drug.core.webservice.BillUploadErrWebService;

import org.apache.log4j.Logger;

/**
 * 单据验证webservice实现
 *
 */

public class BillUploadErrWebServiceImpl implements BillUploadErrWebService{
	
	private Logger log = Logger.getLogger(BillUploadErrWebServiceImpl.class);
	
	private BillUploadErrDAO billUploadErrDAO;

	public void setBillUploadErrDAO(BillUploadErrDAO billUploadErrDAO) {
		this.billUploadErrDAO = billUploadErrDAO;
	}

	@Override
	public String getBillUploadErrByEntId(String entId) {
		
		// The caller's entId is overwritten here, so the value passed in the URL never reaches the
		// DAO.
		entId = getEntId();
		Long count = billUploadErrDAO.getCountByEntId(entId);
		// A null count becomes 0, so the method returns "0" and the toString call cannot fail.
		if(count == null){
			count = 0L;
		}
		log.debug("getBillUploadErrByEntId*** entid:"+ entId+" count: "+count);
		return count.toString();
	}

	private String getEntId(){
		UserInfo info = (UserInfo)SessionHolder.getSession().getAttribute("curuserinfo");
		String entId=null;
		// Only a session user whose parent org type is "2" gives an id; any other user, or no
		// user, leaves entId null for the DAO query.
		if(info != null && "2".equals(info.getPrarentOrgType())) {//取当前登录用户的企业id，不使用URL中传入的值
			entId = info.getUserEntInfoId();
		}
		log.debug("getEntId entid:"+ entId);
		return entId;
	}
}
