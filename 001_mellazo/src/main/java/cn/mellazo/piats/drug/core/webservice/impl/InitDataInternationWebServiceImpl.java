/*
 * Exposes four data-initialisation entry points, each handing straight off to the fill method of
 * the same name on the injected FillDateService. The service must be set before any call, or each
 * method throws NullPointerException.
 */
package cn.mellazo.piats.drug.core.webservice.impl;

import cn.mellazo.piats.drug.core.service.FillDateService;
import cn.mellazo.piats.drug.core.webservice.InitDataInternationWebService;

/**
 * 初始化数据service
 */
public class InitDataInternationWebServiceImpl implements InitDataInternationWebService{
	private FillDateService fillDateService;
	
	public FillDateService getFillDateService() {
		return fillDateService;
	}
	public void setFillDateService(FillDateService fillDateService) {
		this.fillDateService = fillDateService;
	}
	@Override
	public void initCodeProduceData() {
		fillDateService.fillCodeProduceData();
	}
	@Override
	public void initDrugEntBaseData() {
		fillDateService.fillDrugEntBaseData();
	}
	@Override
	public void initPuserEntBaseData() {
		fillDateService.fillPuserEntBaseData();
	}
	@Override
	public void initData() {
		fillDateService.fillData();
	}
	
}
