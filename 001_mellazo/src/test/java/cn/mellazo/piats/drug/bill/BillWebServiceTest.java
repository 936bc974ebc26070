/*
 * Checks the bill web services end to end through WebServiceTestBase. Each test signs in as a
 * fixture user, calls a resource by GET and reads the JSON or plain-text answer. The users u-ent,
 * u-ent2 and u-ent3 stand for enterprises and u-gov for a regulator. The assertions pin which
 * bills each user may see, with 204 marking an empty answer and 400 a rejected parameter.
 */
package cn.mellazo.piats.drug.bill;

import static org.junit.Assert.assertEquals;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.junit.Test;

import cn.mellazo.piats.drug.WebServiceTestBase;

public class BillWebServiceTest extends WebServiceTestBase {

    @Test
    public void getBillsByCodeAndEntAnswersOnlyTheSignedInEnterprisesBills() throws Exception {
        // u-ent holds exactly one bill with this code. Its six fields are joined with slashes, so
        // one assertion shows them all, including partner E2.
        signIn("u-ent");
        JSONArray sent = json(get("/billWebService/getBillsByCodeAndEnt?code=81000000000000000001")).getJSONArray("list");
        assertEquals(1, sent.size());
        JSONObject out = sent.getJSONObject(0);
        assertEquals("BO-1/201/20260201100000/6/S-1/E2", out.getString("billCode") + "/" + out.getString("billType") + "/"
                + out.getString("billTime") + "/" + out.getString("billState") + "/" + out.getString("billId") + "/"
                + out.getString("friendEntId"));

        signIn("u-ent2");
        JSONArray received = json(get("/billWebService/getBillsByCodeAndEnt?code=81000000000000000001")).getJSONArray("list");
        assertEquals("the inbound bill's partner is its sender", "E1", received.getJSONObject(0).getString("friendEntId"));

        // The regulator gets 204, meaning no content, for the same code.
        signIn("u-gov");
        assertEquals(204, get("/billWebService/getBillsByCodeAndEnt?code=81000000000000000001").getStatus());
    }

    @Test
    public void getBillStatusPageByParamPagesAndFilters() throws Exception {
        signIn("u-ent");
        // With one bill per page, page two holds the older of the two bills, so results run newest
        // first; an empty billStatus applies no filter and the count covers both bills.
        JSONObject page = json(get("/billWebService/getBillStatusPageByParam?billStatus=&indexPage=2&perPageCount=1"));
        assertEquals(2, page.getInt("count"));
        assertEquals("older bill on the second page", "S-1", page.getJSONArray("billList").getJSONObject(0).getString("billSerial"));

        // billStatus=2 keeps only the single bill whose status is 2.
        JSONArray failed = json(get("/billWebService/getBillStatusPageByParam?billStatus=2")).getJSONArray("billList");
        assertEquals(1, failed.size());
        assertEquals("2", failed.getJSONObject(0).getString("status"));

        // A start time alone bounds from below and leaves one bill; %20 encodes the space between
        // date and time.
        assertEquals(1, json(get("/billWebService/getBillStatusPageByParam?startTime=2026-03-01%2000:00:00")).getInt("count"));
        assertEquals("a bad time is refused", 400,
                get("/billWebService/getBillStatusPageByParam?startTime=2026-03-01%2000:00:00&endTime=bad").getStatus());
        // A count passed in is echoed back rather than recounted.
        assertEquals("a given count is kept", 7,
                json(get("/billWebService/getBillStatusPageByParam?count=7")).getInt("count"));
    }

    @Test
    public void getBillUploadErrByEntIdCountsTheFailedUploads() throws Exception {
        signIn("u-ent");
        // The answer is plain text: u-ent counts one failed upload for E2, and the regulator,
        // giving no entId, counts zero.
        assertEquals("1", get("/BillUploadErrWebService/getBillUploadErrByEntId?entId=E2").getContentAsString());
        signIn("u-gov");
        assertEquals("0", get("/BillUploadErrWebService/getBillUploadErrByEntId").getContentAsString());
    }

    @Test
    public void findUploadedBillAnswersTheBillWithItsPartDrugsAndErrors() throws Exception {
        signIn("u-ent2");
        // Upload S-3 of type 201 with process status 2 answers the bill with its codes, the
        // outbound spec info, the drug details and an error tree of codes with detail lines.
        JSONObject failed = json(get("/FindUploadedBillService/findUploadedBill?billSerial=S-3&billType=201&processStatus=2"));
        assertEquals("81000000000000000012", failed.getJSONObject("bill").getJSONArray("codeListDTO").getJSONObject(0).getString("code"));
        assertEquals("质量问题", failed.getJSONObject("billOut").getJSONObject("billOutSpecInfo").getString("returnReason"));
        JSONObject drug = failed.getJSONArray("dsds").getJSONObject(0);
        assertEquals("阿莫西林胶囊/康泰药业/B20260101/盒", drug.getString("drugPhName") + "/" + drug.getString("proEntName") + "/"
                + drug.getString("batChNo") + "/" + drug.getString("packUnit"));
        JSONObject error = failed.getJSONObject("bue").getJSONArray("billErrInfo").getJSONObject(0);
        assertEquals("E101", error.getString("errCode"));
        assertEquals("该码已出库", error.getJSONArray("billErrInfoDetail").getJSONObject(0).getString("billErrInfo"));

        // The inbound upload S-2 carries billIn with its linked outbound bills. An absent bue
        // comes back as JSON null, which json-lib reads as the string "null".
        JSONObject received = json(get("/FindUploadedBillService/findUploadedBill?billSerial=S-2&billType=101&processStatus=1"));
        assertEquals("C-1", received.getJSONObject("billIn").getString("customerID"));
        assertEquals(1, received.getJSONObject("billIn").getJSONArray("billOuts").getJSONObject(0).getInt("billOutId"));
        assertEquals("no upload error", "null", received.getString("bue"));

        // A type 301 upload answers billRtail with its retail users.
        signIn("u-ent3");
        JSONObject customer = json(get("/FindUploadedBillService/findUploadedBill?billSerial=S-4&billType=301&processStatus=1"))
                .getJSONObject("billRtail").getJSONArray("retailUsers").getJSONObject(0);
        assertEquals("RU-1/110101199001011234", customer.getString("retailUserID") + "/" + customer.getString("customerID"));

        signIn("u-ent2");
        // An unknown serial answers 204 rather than an empty object.
        assertEquals("unknown serial", 204, get("/FindUploadedBillService/findUploadedBill?billSerial=S-9&billType=201&processStatus=2").getStatus());
        // The regulator finds S-5 but gets 204 for the S-3 query u-ent2 answered, so visibility
        // depends on the signed-in user and not only on the serial.
        signIn("u-gov");
        assertEquals("S-5", json(get("/FindUploadedBillService/findUploadedBill?billSerial=S-5&billType=202&processStatus=2"))
                .getJSONObject("bill").getString("billSerial"));
        assertEquals("not under this regulator", 204,
                get("/FindUploadedBillService/findUploadedBill?billSerial=S-3&billType=201&processStatus=2").getStatus());
    }
}
