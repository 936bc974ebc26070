/*
 * Looks up the details of one uploaded bill for the user of the current HTTP session. An id taken
 * from the session's UserInfo is passed to GetUploadedBillService together with the caller's
 * serial, type and status. The service is injected through the setter and must be set before the
 * first call.
 */
package cn.mellazo.piats.drug.core.webservice.impl;

import cn.mellazo.core.model.bo.UserInfo;
import cn.mellazo.framework.core.web.util.SessionHolder;
import cn.mellazo.piats.drug.bill.service.GetUploadedBillService;
import cn.mellazo.piats.drug.core.dto.UploadBillDTO;
import cn.mellazo.piats.drug.core.webservice.FindUploadedBillService;

import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

/**
 * 查询单据详情WEBSERVICE
 *
 */
public class FindUploadedBillServiceImpl implements FindUploadedBillService{

	private Logger log = Logger.getLogger(FindUploadedBillServiceImpl.class);
	
	private GetUploadedBillService getUploadedBillService;

	@Override
	public UploadBillDTO findUploadedBill(String billSerial, Integer billType,
			String processStatus) {
		// With no bound session, or no user in it, entId is left at its initial value and the lookup
		// still runs.
		HttpSession session =  SessionHolder.getSession();
		String entId = "";
		// Only a session that holds curuserinfo yields an id. Within it, parent org type "1"
		// selects the gov-info id, and any other value, null included, selects the enterprise id.
		if(session != null && session.getAttribute("curuserinfo") != null){
			//获取session中的UserInfo对象
			UserInfo userinfo = (UserInfo)session.getAttribute("curuserinfo");
			//根据用户信息中当前是企业用户还是监管机构用户，获取相应的ID
			if("1".equals(userinfo.getPrarentOrgType())){
				
				//获取用户信息中的监管机构ID
				entId = userinfo.getUserGovInfoId();
			}else {
				//获取用户信息中的企业ID
				entId = userinfo.getUserEntInfoId();
			}
		}
		
		log.debug("查询单据详情WS层获取SESSION中的企业ID="+entId+"参数,单据流水号="+billSerial+"单据类型="+billType+"单据的处理状态"+processStatus);
		// Bill serial, type and status go to GetUploadedBillService unchanged, and its result is
		// returned as is; this method does no filtering or checking of its own.
		UploadBillDTO uploadBDTO = this.getGetUploadedBillService().getUploadedBillInfo(entId, billSerial, billType, processStatus);
		return uploadBDTO;
	}

	public GetUploadedBillService getGetUploadedBillService() {
		return getUploadedBillService;
	}

	public void setGetUploadedBillService(
			GetUploadedBillService getUploadedBillService) {
		this.getUploadedBillService = getUploadedBillService;
	}



}
