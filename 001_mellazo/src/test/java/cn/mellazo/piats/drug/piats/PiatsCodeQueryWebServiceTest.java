/*
 * Checks the PiatsCodeQueryWebService and piatsCodeFlowWebService answers for a code. These cover
 * produce records with the current holder, the flow through in and out bills including the box's,
 * the nested package tree, and the combined status, produce and flow answer. Errors come back in
 * the header as errCode 1001 for an empty code and 1002 for a too-short code. getPiatsCodeFlowInfo
 * is the exception and answers 204 instead.
 */
package cn.mellazo.piats.drug.piats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.junit.Test;

import cn.mellazo.piats.drug.WebServiceTestBase;

public class PiatsCodeQueryWebServiceTest extends WebServiceTestBase {

    /**
     * A code whose flow ends in a retail sale, shared by the produce and flow tests.
     */
    private static final String SOLD = "81000000000000000012";

    @Test
    public void getPiatsCodeInfoAnswersTheProduceRecordsOr1001Or1002() throws Exception {
        JSONObject found = json(get("/PiatsCodeQueryWebService/getPiatsCodeInfo?piatsCode=" + SOLD));
        assertEquals("1", found.getJSONObject("header").getString("successFlag"));
        assertEquals("B20260101", found.getJSONArray("responseBody").getJSONObject(0).getString("productBatchNo"));
        JSONObject held = json(get("/PiatsCodeQueryWebService/getPiatsCodeInfo?piatsCode=81000000000000000041"))
                .getJSONArray("responseBody").getJSONObject(0);
        // entId and entName name whoever holds the code now, which need not be its producer.
        assertEquals("the current holder", "E2/仁和医药", held.getString("entId") + "/" + held.getString("entName"));
        JSONObject unknown = json(get("/PiatsCodeQueryWebService/getPiatsCodeInfo?piatsCode=81000000000000000042"))
                .getJSONArray("responseBody").getJSONObject(0);
        // A holder without an enterprise record keeps its id, while its name is JSON null and
        // reads as "null".
        assertEquals("a holder with no record", "E404/null", unknown.getString("entId") + "/" + unknown.getString("entName"));
        assertEquals("1001", json(get("/PiatsCodeQueryWebService/getPiatsCodeInfo?piatsCode=")).getJSONObject("header").getString("errCode"));
        assertEquals("1002", json(get("/PiatsCodeQueryWebService/getPiatsCodeInfo?piatsCode=8100")).getJSONObject("header").getString("errCode"));
    }

    @Test
    public void getPiatsCodeFlowFollowsTheCodeThroughTheBillsOfItAndItsBox() throws Exception {
        // Status S for this code; each flow node links an enterprise to the ones it received from
        // and sent to, with the bill codes of both moves.
        JSONObject body = json(get("/PiatsCodeQueryWebService/getPiatsCodeFlow?piatsCode=" + SOLD)).getJSONObject("responseBody");
        assertEquals("S", body.getString("status"));
        JSONArray nodes = body.getJSONArray("flowList");
        // Three nodes in flow order: producer, wholesaler, retailer.
        assertEquals(3, nodes.size());
        JSONObject wholesaler = nodes.getJSONObject(1);
        assertEquals("仁和医药", wholesaler.getString("entName"));
        assertEquals("康泰药业", wholesaler.getString("fromEntName"));
        assertEquals("百姓大药房", wholesaler.getString("toEntName"));
        assertEquals("BI-1", wholesaler.getString("inBillCode"));
        assertEquals("BO-2", wholesaler.getString("outBillCode"));
        // outTypeCode is numeric, so it is read with getInt.
        assertEquals(201, wholesaler.getInt("outTypeCode"));
        assertEquals("零售", nodes.getJSONObject(2).getString("outType"));
    }

    @Test
    public void getCodeRelationNestsTheChildren() throws Exception {
        // Children sit under children.childrenCodes at each level. A leaf has an empty
        // childrenCodes array, and the third child of this box is at package level 1.
        JSONObject box = json(get("/PiatsCodeQueryWebService/getCodeRelation?piatsCode=81000000000000000001")).getJSONObject("responseBody");
        JSONArray children = box.getJSONObject("children").getJSONArray("childrenCodes");
        assertEquals(3, children.size());
        assertEquals(1, children.getJSONObject(2).getInt("packageLevel"));
        assertTrue(children.getJSONObject(0).getJSONObject("children").getJSONArray("childrenCodes").isEmpty());
        assertEquals("1002", json(get("/PiatsCodeQueryWebService/getCodeRelation?piatsCode=8100")).getJSONObject("header").getString("errCode"));
    }

    @Test
    public void getPiatsCodeFlowInfoAnswersStatusProduceAndFlow() throws Exception {
        // Box ...01 has status O and two flow nodes, and its product info carries the approval
        // number.
        JSONObject flow = json(get("/piatsCodeFlowWebService/getPiatsCodeFlowInfo?piatsCode=81000000000000000001"));
        assertEquals("O", flow.getString("status"));
        assertEquals(2, flow.getJSONArray("flowList").size());
        assertEquals("国药准字H20000001", flow.getJSONArray("productInfoList").getJSONObject(0).getString("authorizedNo"));
        // A short code answers 204 here rather than an errCode header.
        assertEquals(204, get("/piatsCodeFlowWebService/getPiatsCodeFlowInfo?piatsCode=8100").getStatus());
        assertEquals("a holder with no record", "null", json(get("/piatsCodeFlowWebService/getPiatsCodeFlowInfo?piatsCode=81000000000000000042"))
                .getJSONArray("productInfoList").getJSONObject(0).getString("entName"));
    }
}
