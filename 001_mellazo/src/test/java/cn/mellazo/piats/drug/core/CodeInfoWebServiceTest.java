/*
 * Checks the code information web services on the shared fixture without signing in: lookups of
 * one or many codes, the per-code status query and the children of BOX. Known codes answer their
 * produce records, holders and statuses. Unknown codes are dropped from lists, answered with 204,
 * or marked with successFlag "1" and an error message.
 */
package cn.mellazo.piats.drug.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.junit.Test;

import cn.mellazo.piats.drug.WebServiceTestBase;

public class CodeInfoWebServiceTest extends WebServiceTestBase {

    /**
     * A parent code in the fixture: codes 11, 12 and 13 are its children, and 11 names it as
     * parentCode.
     */
    private static final String BOX = "81000000000000000001";

    @Test
    public void getCodeInfoListAnswersEachKnownCodeWithItsProduceRecords() throws Exception {
        // The codes go in one form value split on splitChar; the unknown 99 is left out, so two
        // entries come back in request order.
        JSONArray list = json(post("/CodeInfoService/getCodeInfoList", "code",
                BOX + ";81000000000000000099;81000000000000000021", "splitChar", ";")).getJSONArray("list");
        assertEquals(2, list.size());
        assertEquals(BOX, list.getJSONObject(0).getString("code"));
        assertEquals("81000000000000000021", list.getJSONObject(1).getString("code"));
        JSONObject produce = list.getJSONObject(0).getJSONArray("codeProduceInfo").getJSONObject(0);
        assertEquals(2, produce.getInt("drugNum"));
        assertEquals("国药准字H20000001", produce.getString("authorizedNo"));
        assertEquals("康泰药业", produce.getString("entName"));
        assertEquals("盒/胶囊剂/化学药品/粒", produce.getString("pkgSpecUnit") + "/" + produce.getString("prepnType") + "/"
                + produce.getString("physicType") + "/" + produce.getString("prepnUnit"));
        // The second resCodeInfo entry has codeVersion 2.0; the delta of 0 demands an exact match.
        assertEquals(2.0, produce.getJSONArray("resCodeInfo").getJSONObject(1).getDouble("codeVersion"), 0);
    }

    @Test
    public void getCodeInfoAnswersTheCodeOrNothing() throws Exception {
        assertEquals(BOX, json(get("/CodeInfoService/getCodeInfo?code=81000000000000000011")).getString("parentCode"));
        assertEquals(204, get("/CodeInfoService/getCodeInfo?code=81000000000000000099").getStatus());
        // An empty code answers 204, just as an unknown one does.
        assertEquals(204, get("/CodeInfoService/getCodeInfo?code=").getStatus());
        assertEquals("the current holder", "E2/仁和医药", produceOf("81000000000000000041"));
        // A holder id with no enterprise record still answers its id, while entName reads back as
        // the string "null".
        assertEquals("a holder with no record", "E404/null", produceOf("81000000000000000042"));
        // The status query still succeeds for that code, with successFlag "0".
        assertEquals("0", json(get("/CodeInfoService/piatsCodeQuery?piatsCodeList=81000000000000000042"))
                .getJSONArray("piatsCodeQueryResultList").getJSONObject(0).getString("successFlag"));
    }

    /**
     * Joins the entId and entName of a code's first produce record for a single comparison.
     */
    private String produceOf(String code) throws Exception {
        JSONObject produce = json(get("/CodeInfoService/getCodeInfo?code=" + code)).getJSONArray("codeProduceInfo").getJSONObject(0);
        return produce.getString("entId") + "/" + produce.getString("entName");
    }

    @Test
    public void piatsCodeQueryFollowsEachStatus() throws Exception {
        // Six codes in one comma-separated parameter come back one result per code in the same
        // order, at indexes 0 to 5.
        JSONArray results = json(get("/CodeInfoService/piatsCodeQuery?piatsCodeList=" + BOX
                + ",81000000000000000011,81000000000000000012,81000000000000000013,81000000000000000099,81000000000000000031"))
                .getJSONArray("piatsCodeQueryResultList");
        JSONObject shipped = results.getJSONObject(0).getJSONObject("piatsCodeInfo");
        assertEquals("1", shipped.getJSONObject("piatsCodeBaseInfo").getString("isMedicareDrug"));
        assertEquals("仁和医药", shipped.getJSONObject("piatsCodeStatusInfo").getString("toEntName"));
        assertEquals(1, shipped.getInt("flag"));
        assertEquals("in stock at the enterprise of the reference id", "仁和医药",
                status(results, 1).getString("inEntName"));
        // Code 12's sale time is taken from the newest outbound bill of the code itself or of BOX,
        // its parent.
        assertEquals("newest outbound bill of the code or its box", "20260301100500", status(results, 2).getString("saledTime"));
        assertEquals("仁和医药", status(results, 2).getString("saledEntName"));
        // Code 13 answers an empty oddBalance, and its packageLevel is 1.
        assertEquals("", status(results, 3).getString("oddBalance"));
        assertEquals(1, results.getJSONObject(3).getJSONObject("piatsCodeInfo").getInt("packageLevel"));
        // Indexes 4 and 5 hold the unknown codes 99 and 31, each with successFlag "1" and the
        // not-found message.
        for (int unknown = 4; unknown < 6; unknown++) {
            assertEquals("1", results.getJSONObject(unknown).getString("successFlag"));
            assertTrue(results.getJSONObject(unknown).getString("errMsg").contains("不存在或未激活"));
        }
    }

    /**
     * Asserts success before reading the status block, so a failed result stops on the flag rather
     * than on a missing key.
     */
    private JSONObject status(JSONArray results, int index) {
        assertEquals("0", results.getJSONObject(index).getString("successFlag"));
        return results.getJSONObject(index).getJSONObject("piatsCodeInfo").getJSONObject("piatsCodeStatusInfo");
    }

    @Test
    public void findChildCodesAnswersTheChildCodesAsText() throws Exception {
        // BOX's children come back as comma-joined text in code order, and a leaf code answers
        // empty text.
        assertEquals("81000000000000000011,81000000000000000012,81000000000000000013",
                get("/CodeChildsService/findChildCodes?productCode=" + BOX).getContentAsString());
        assertEquals("", get("/CodeChildsService/findChildCodes?productCode=81000000000000000011").getContentAsString());
    }
}
