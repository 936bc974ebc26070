/*
 * Serves child-code lookups by passing each productCode unchanged to an injected
 * PiatsChildsService and returning its string result.
 */
package cn.mellazo.piats.drug.core.webservice.impl;

import cn.mellazo.piats.drug.core.webservice.CodeChildsService;
import cn.mellazo.piats.drug.piats.service.PiatsChildsService;

public class CodeChildsServiceImpl implements CodeChildsService {
	/**
	 * Set through setPiatsChildsService; it must be set before findChildCodes runs.
	 */
	PiatsChildsService piatsChildsService;

	/**
	 * 查询产品码的子码
	 * 
	 * @param productCode
	 *            产品码
	 */
	@Override
	public String findChildCodes(String productCode) {
		return getPiatsChildsService().findChildCodes(productCode);
	}

	public PiatsChildsService getPiatsChildsService() {
		return piatsChildsService;
	}

	public void setPiatsChildsService(PiatsChildsService piatsChildsService) {
		this.piatsChildsService = piatsChildsService;
	}
}
