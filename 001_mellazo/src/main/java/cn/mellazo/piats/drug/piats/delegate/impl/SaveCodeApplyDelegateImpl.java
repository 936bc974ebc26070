/*
 * Moves one CODE_APPLY row from status "0" to "1" and stamps its handle date. It fails with an
 * exception when the row is absent or is not pending.
 */
package cn.mellazo.piats.drug.piats.delegate.impl;

import java.util.List;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import cn.mellazo.piats.drug.piats.delegate.SaveCodeApplyDelegate;

/**
 * 验证码申请单 of the CODE_APPLY table.
 */
public class SaveCodeApplyDelegateImpl extends JdbcDaoSupport implements SaveCodeApplyDelegate {

    /**
     * 处理验证码申请单: records the pending application as handled now.
     */
    public void handleValidateCodeApply(String codeApplyId) throws Exception {
        List<String> status = getJdbcTemplate().queryForList("SELECT STATUS FROM CODE_APPLY WHERE CODE_APPLY_ID = ?",
                String.class, codeApplyId);
        if (status.isEmpty()) {
            throw new Exception("验证码申请单不存在: " + codeApplyId);
        }
        // The STATUS = '0' guard lets the change happen at most once. A second or concurrent call
        // updates 0 rows and throws, as does a row already at any status other than "0".
        if (getJdbcTemplate().update("UPDATE CODE_APPLY SET STATUS = '1', HANDLE_DATE = LOCALTIMESTAMP"
                + " WHERE CODE_APPLY_ID = ? AND STATUS = '0'", codeApplyId) == 0) {
            throw new Exception("验证码申请单已处理: " + codeApplyId);
        }
    }
}
