/*
 * Checks that handleValidateCodeApply processes application CA1 once and sets its STATUS to 1. A
 * repeat call, or a call with an unknown id, answers the exception text in the body rather than an
 * HTTP error.
 */
package cn.mellazo.piats.drug.file;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import cn.mellazo.piats.drug.WebServiceTestBase;

public class HandleValidateCodeApplyServiceTest extends WebServiceTestBase {

    @Test
    public void handleValidateCodeApplyHandlesAPendingApplicationOnce() throws Exception {
        assertEquals("success", get("/HandleValidateCodeApplyService/handleValidateCodeApply?codeApplyId=CA1").getContentAsString());
        assertEquals("1", jdbc.queryForObject("SELECT STATUS FROM CODE_APPLY WHERE CODE_APPLY_ID = 'CA1'", String.class));
        // The repeat call finds CA1 already handled, so the message names that id.
        assertEquals("java.lang.Exception: 验证码申请单已处理: CA1",
                get("/HandleValidateCodeApplyService/handleValidateCodeApply?codeApplyId=CA1").getContentAsString());
        assertEquals("java.lang.Exception: 验证码申请单不存在: CA9",
                get("/HandleValidateCodeApplyService/handleValidateCodeApply?codeApplyId=CA9").getContentAsString());
    }
}
