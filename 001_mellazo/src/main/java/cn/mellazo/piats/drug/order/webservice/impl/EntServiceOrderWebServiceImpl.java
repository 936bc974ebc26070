/*
 * Answers the service-order query for whoever is logged in. It reads the current user from the
 * HTTP session, picks an organisation id based on the user's parent organisation type, and asks
 * the injected EntServiceOrderService for that id's orders. Each order is copied into a DTO, with
 * a blank status replaced by "0". If there are no orders, a single placeholder DTO is returned
 * instead, so the caller always gets at least one entry.
 */
package cn.mellazo.piats.drug.order.webservice.impl;

import cn.mellazo.core.model.bo.UserInfo;
import cn.mellazo.framework.core.web.util.SessionHolder;
import cn.mellazo.piats.drug.order.dto.EntServiceOrderDTO;
import cn.mellazo.piats.drug.order.model.EntServiceOrder;
import cn.mellazo.piats.drug.order.service.EntServiceOrderService;
import cn.mellazo.piats.drug.order.webservice.EntServiceOrderWebService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

public class EntServiceOrderWebServiceImpl implements EntServiceOrderWebService {

    /**
     * Set through the setter below by the container, so it is null until that wiring happens; the
     * query method relies on it being set.
     */
    private EntServiceOrderService entServiceOrderService;

    public void setEntServiceOrderService(EntServiceOrderService entServiceOrderService) {
        this.entServiceOrderService = entServiceOrderService;
    }

    private Logger log = Logger.getLogger(EntServiceOrderWebServiceImpl.class);

    @Override
    public List<EntServiceOrderDTO> findServiceOrderByEntId() {
    	//从SESSION中获取当前用户对应的企业ID
    	String entId = "";
    	HttpSession session = SessionHolder.getSession();
    	// The session must already hold a UserInfo under "curuserinfo", and its parent
    	// organisation type must be non-null, because both are dereferenced without a check.
    	UserInfo userinfo = (UserInfo)session.getAttribute("curuserinfo");
    	//根据用户所属机构类型取得对应的entId
    	if(userinfo.getPrarentOrgType().equals("1")){
    		// Type "1" takes the government-info id and "2" the enterprise-info id; any other type
    		// leaves entId as the empty string, and the lookup runs with that.
    		entId = userinfo.getUserGovInfoId();
    	}else if(userinfo.getPrarentOrgType().equals("2")){
    		entId = userinfo.getUserEntInfoId();
    	}
    	log.debug("订购服务接口:获取SESSION中USERINFO的企业ID=" + entId);
        //根据企业ID查找相应的服务种类,相应的订购日期等
    	List<EntServiceOrder> list = entServiceOrderService.findServiceOrderByEntId(entId);
        //将类型由EntServiceOrder转换为EntServiceOrderDTO
        List<EntServiceOrderDTO> result = new ArrayList <EntServiceOrderDTO>();
        // Shared across iterations but reassigned from each order before use, so one order's
        // status never leaks into the next.
        String status = "";
        //用户有订购的情况
        if(null!=list && false==list.isEmpty()){
        	//循环装载数据
	        for(EntServiceOrder entServiceOrder : list){
	        	EntServiceOrderDTO entServiceOrderDTO = new EntServiceOrderDTO();
	        	entServiceOrderDTO.setBeginDate(entServiceOrder.getBeginDate());
	        	entServiceOrderDTO.setEndDate(entServiceOrder.getEndDate());
	        	entServiceOrderDTO.setEntId(entServiceOrder.getEntId());
	        	entServiceOrderDTO.setEntServiceOrderId(entServiceOrder.getEntServiceOrderId());
	        	entServiceOrderDTO.setServiceCode(entServiceOrder.getServiceCode());
	        	status = entServiceOrder.getStatus();
	        	// A null or empty status becomes "0", the same value the placeholder below uses
	        	// for closed.
	        	if(null==status || "".equals(status)){
	        		status = "0";
	        	}
	        	entServiceOrderDTO.setStatus(status);
	        	result.add(entServiceOrderDTO);
	        }
        }else if(null==list || list.size()==0){
        	//用户没有订购的情况
        	EntServiceOrderDTO entServiceOrderDTO = new EntServiceOrderDTO();
        	// Reached exactly when the first branch is not, that is, when the lookup gave null or
        	// an empty list. Example: no orders for entId "E1" yields one DTO with entId "E1",
        	// service code "1", status "0", and begin and end both set to now.
        	entServiceOrderDTO.setBeginDate(new Date());
        	entServiceOrderDTO.setEndDate(new Date());
        	entServiceOrderDTO.setEntId(entId);
        	entServiceOrderDTO.setServiceCode("1");
        	entServiceOrderDTO.setStatus("0");//关闭
        	result.add(entServiceOrderDTO);
        }
        log.debug("订购服务接口返回给客户端的EntServiceOrder信息个数=" + result.size());
        return result;
    }
}
