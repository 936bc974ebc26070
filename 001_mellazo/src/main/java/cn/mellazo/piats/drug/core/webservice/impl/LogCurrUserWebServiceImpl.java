/*
 * Answers a status check for a ticket string by calling the injected TgtDetectionService and
 * returning its result unchanged. The service must be set through the setter first.
 */
package cn.mellazo.piats.drug.core.webservice.impl;

import cn.mellazo.piats.drug.core.service.TgtDetectionService;
import cn.mellazo.piats.drug.core.webservice.LogCurrUserWebService;

/**
 * 记录当前用户信息查询
 *
 */
public class LogCurrUserWebServiceImpl implements LogCurrUserWebService {
	TgtDetectionService tgtDetectionService;

	@Override
	public String validateStatus(String tgt) {

			return getTgtDetectionService().getTGTStatus(tgt);
	}

	public TgtDetectionService getTgtDetectionService() {
		return tgtDetectionService;
	}

	public void setTgtDetectionService(TgtDetectionService tgtDetectionService) {
		this.tgtDetectionService = tgtDetectionService;
	}

}
