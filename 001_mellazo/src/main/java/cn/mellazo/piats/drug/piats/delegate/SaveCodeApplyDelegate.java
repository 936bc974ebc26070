package cn.mellazo.piats.drug.piats.delegate;

/**
 * 验证码申请单.
 */
public interface SaveCodeApplyDelegate {

    /**
     * 处理验证码申请单: records the pending application as handled; throws for an unknown or handled one.
     */
    void handleValidateCodeApply(String codeApplyId) throws Exception;
}
