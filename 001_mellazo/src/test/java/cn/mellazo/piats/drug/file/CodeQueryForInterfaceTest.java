/*
 * Drives the code query endpoints under /code for three channels. codeQuery answers SMS-style XML,
 * codeQueryIVR answers space-separated fields encoded as %20 inside a result element, and
 * codeQueryWeChat answers XML with a retcode. Queries raise QUERY_COUNT on the code's PRODUCT or
 * CODE_STATUS row, so repeating a query changes later answers, and the SMS test also finds each
 * query logged in QUERY_CODE_LOG. The WeChat address list and daily limit come from system
 * properties, which clearSettings removes after each test.
 */
package cn.mellazo.piats.drug.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

import cn.mellazo.piats.drug.WebServiceTestBase;
import cn.mellazo.piats.drug.file.webservice.CodeQueryForInterface;

public class CodeQueryForInterfaceTest extends WebServiceTestBase {

    /**
     * Common tail of SMS queries: searchthrough=1, the SMS system id, and the sender phone that
     * the query log records as LOG_FROM.
     */
    private static final String SMS = "&searchthrough=1&systemId=piats-sms01&phone=13800000000";

    @After
    public void clearSettings() {
        System.clearProperty("MEN_HEALTH_MANAGER_REQUEST_IP");
        System.clearProperty("QUERY_COUNT_FOR_WEIXIN");
    }

    /**
     * Sends a GET to /code/<path>?<params> and returns the body as text.
     */
    private String query(String path, String params) throws Exception {
        return get("/code/" + path + "?" + params).getContentAsString();
    }

    @Test
    public void codeQueryRefusesMissingShortAndBadCodes() throws Exception {
        // No code at all answers a bare -1; a 3-digit code gets a message about the digit count; a
        // short IVR code answers -1 followed by encoded fields; a valid code from an unrecognised
        // systemId answers result -9.
        assertEquals("<result>-1</result>", query("codeQuery", "searchthrough=1"));
        assertTrue(query("codeQuery", "code=123" + SMS).startsWith("<codeQuery><result>0</result><message>您所输入的监管码位数不对"));
        assertTrue(query("codeQueryIVR", "code=123&searchthrough=2").startsWith("<result>-1%20"));
        assertEquals("<codeQuery><result>-9</result><extraInfo>0</extraInfo></codeQuery>",
                query("codeQuery", "code=81000000000000000011&searchthrough=1&systemId=other"));
    }

    @Test
    public void codeQueryForwardsOtherCodesToTheInterface() throws Exception {
        // Codes that are not 20-digit codes starting 81 are forwarded, and the answer for this one
        // reflects the row inserted here.
        jdbc.update("INSERT INTO STANDIN_QUERY_CODE VALUES (?, ?)", "96100000000000000501", "复方丹参滴丸");
        assertTrue(query("codeQuery", "code=96100000000000000501" + SMS).contains("<message>您查询的是复方丹参滴丸</message>"));
        // A 16-digit code answers a bare -1.
        assertEquals("<result>-1</result>", query("codeQuery", "code=2100000000000009" + SMS));
    }

    @Test
    public void smsQueryCountsTheQueriesOfAProductCode() throws Exception {
        // Three identical queries: the first answers result 0 with the product, producer and
        // current holder, the second says this is the second query, and the third answers result
        // 2.
        String code = "code=81000000000000000011" + SMS;
        String first = query("codeQuery", code);
        assertTrue(first, first.startsWith("<codeQuery><result>0</result><message>(1/2)您查询的是康泰药业在2026年01月01日生产的阿莫西林胶囊"));
        assertTrue(first, first.contains("该药品已被“仁和医药”签收"));
        assertTrue(query("codeQuery", code).contains("这是该监管码第二次被查询"));
        assertTrue(query("codeQuery", code).startsWith("<codeQuery><result>2</result>"));
        assertEquals(3, jdbc.queryForObject("SELECT QUERY_COUNT FROM PRODUCT WHERE CODE = '81000000000000000011'", Integer.class).intValue());
        assertEquals(3, jdbc.queryForObject("SELECT COUNT(*) FROM QUERY_CODE_LOG WHERE CODE = '81000000000000000011'"
                + " AND LOG_FROM = '13800000000' AND OTHER = '127.0.0.1'", Integer.class).intValue());
    }

    @Test
    public void ivrQueryAnswersTheSaleFromTheBillsAndCountsStatusOnlyCodes() throws Exception {
        // An IVR answer is a fixed list of fields joined by encoded spaces; \d{14} accepts any
        // 14-digit value for the one field the test doesn't pin.
        String sold = query("codeQueryIVR", "code=81000000000000000012&searchthrough=2&systemId=IVR01");
        assertTrue(sold, sold.matches("<result>0%20康泰药业%20阿莫西林胶囊%20\\d{14}%201%2020260101%20202603051000%20百姓大药房%20%2024月%200\\.25g\\*24粒%20%200%201%20%20</result>"));
        // Code ...21 has only a status row: its first query answers 0, its second answers 1, and
        // CODE_STATUS.QUERY_COUNT ends at 2.
        assertTrue(query("codeQueryIVR", "code=81000000000000000021&searchthrough=2&systemId=ivr").startsWith("<result>0%20康泰药业"));
        assertTrue(query("codeQueryIVR", "code=81000000000000000021&searchthrough=2&systemId=ivr").startsWith("<result>1%20"));
        assertEquals(2, jdbc.queryForObject("SELECT QUERY_COUNT FROM CODE_STATUS WHERE CODE = '81000000000000000021'", Integer.class).intValue());
        // An unknown code still answers every field position, mostly empty, with no result element
        // around it.
        assertEquals("0%20%20%20%201%20%20%20%20%20%20%20%200%201%20%20",
                query("codeQueryIVR", "code=81000000000000000099&searchthrough=2&systemId=IVR"));
    }

    @Test
    public void queriesAnswerAHolderWithNoRecordAndADrugWithNoApproval() throws Exception {
        // Code ...42 has a holder with no enterprise record, so the SMS text leaves the producer
        // name out, the IVR answer leaves that field empty, and WeChat gives an empty
        // manufacturer.
        assertTrue(query("codeQuery", "code=81000000000000000042" + SMS).startsWith("<codeQuery><result>0</result><message>(1/2)您查询的是在"));
        assertTrue(query("codeQueryIVR", "code=81000000000000000042&searchthrough=2&systemId=IVR").startsWith("<result>1%20%20阿莫西林胶囊"));
        assertTrue(query("codeQueryWeChat", "code=81000000000000000042").contains("<manufacturer></manufacturer>"));
        // A product code and a status code both give an empty license number when the drug has no
        // approval.
        assertTrue("a product code", query("codeQueryWeChat", "code=81000000000000000051").contains("<license_number></license_number>"));
        assertTrue("a status code", query("codeQueryWeChat", "code=81000000000000000052").contains("<license_number></license_number>"));
    }

    @Test
    public void getLastEntNameAndDoFollowsAnOutboundBillWithoutAnInboundOne() throws Exception {
        // The bean is called directly: for ...41 it answers the last enterprise name and a flow
        // state even though only an outbound bill exists.
        CodeQueryForInterface service = (CodeQueryForInterface) context.getBean("codeQueryForInterface");
        assertEquals("[仁和医药, 已流向]", Arrays.toString(service.getLastEntNameAndDo("81000000000000000041")));
    }

    @Test
    public void weChatQueryChecksTheAddressAndTheDailyLimit() throws Exception {
        // A WeChat answer carries the title, the approval number and a URL-encoded keyCode link.
        // An unknown code answers retcode 1, and the small code ...22 is answered with its
        // package's production batch.
        String answer = query("codeQueryWeChat", "code=81000000000000000013");
        assertTrue(answer, answer.contains("<retcode>0</retcode><title>阿莫西林胶囊</title>"));
        assertTrue(answer, answer.contains("<license_number>国药准字H20000001</license_number>"));
        assertTrue(answer, answer.contains("keyCode%3D81000000000000000013&amp;response_type=code"));
        assertTrue(query("codeQueryWeChat", "code=81000000000000000099").contains("<retcode>1</retcode>"));
        assertTrue("a small code takes its package's records",
                query("codeQueryWeChat", "code=81000000000000000022").contains("<production_batch>B20260101</production_batch>"));

        // Once an address list is set, a request from the default address answers -2; from a
        // listed address with the limit set to 2, the query answers -3.
        System.setProperty("MEN_HEALTH_MANAGER_REQUEST_IP", "10.0.0.1,10.0.0.2");
        assertTrue(query("codeQueryWeChat", "code=81000000000000000013").contains("<retcode>-2</retcode>"));
        remoteAddr = "10.0.0.2";
        System.setProperty("QUERY_COUNT_FOR_WEIXIN", "2");
        assertTrue(query("codeQueryWeChat", "code=81000000000000000013").contains("<retcode>-3</retcode>"));
    }

    @Test
    public void ivrCheckInAndOutAnswerEmpty() throws Exception {
        // Both IVR check endpoints answer an empty body for these inputs.
        assertEquals("", query("ivrCheckIn", "phone=1&code=81000000000000000011&systemId=IVR"));
        assertEquals("", query("ivrCheckOut", "phone=1&code=81000000000000000011&systemId=IVR&destinationcode=E2"));
    }
}
