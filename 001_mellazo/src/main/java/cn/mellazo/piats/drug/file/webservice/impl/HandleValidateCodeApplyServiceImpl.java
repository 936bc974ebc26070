/*
 * Processes a code application through the injected SaveCodeApplyDelegate and reports the outcome
 * as a string rather than as an error status.
 */
package cn.mellazo.piats.drug.file.webservice.impl;

import cn.mellazo.piats.drug.file.webservice.HandleValidateCodeApplyService;
import cn.mellazo.piats.drug.piats.delegate.SaveCodeApplyDelegate;

/**
 * 处理验证码申请单实现类
 *
 */
public class HandleValidateCodeApplyServiceImpl implements HandleValidateCodeApplyService {
	private SaveCodeApplyDelegate saveCodeApplyDelegate;

	public SaveCodeApplyDelegate getSaveCodeApplyDelegate() {
		return saveCodeApplyDelegate;
	}

	public void setSaveCodeApplyDelegate(
			SaveCodeApplyDelegate saveCodeApplyDelegate) {
		this.saveCodeApplyDelegate = saveCodeApplyDelegate;
	}

	@Override
	public String handleValidateCodeApply(String codeApplyId) {
		try {
			saveCodeApplyDelegate.handleValidateCodeApply(codeApplyId);
		} catch (Exception e) {
			// Any Exception is turned into its toString text, the class name plus message, and
			// returned as a normal response body.
			return e.toString();
		}
		return "success";
	}
}
