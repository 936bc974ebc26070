/*
 * Checks findStockEntList. Given a drug name and a producer, it answers a success header and the
 * enterprises holding that drug, each with its stock count. Without a producer it covers every
 * producer, and a query by producer 仁和医药 alone answers an empty list.
 */
package cn.mellazo.piats.drug.stock;

import static org.junit.Assert.assertEquals;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.junit.Test;

import cn.mellazo.piats.drug.WebServiceTestBase;

public class DrugStockWebServiceTest extends WebServiceTestBase {

    @Test
    public void findStockEntListAnswersTheEnterprisesHoldingTheDrugWithTheHeader() throws Exception {
        JSONObject answer = json(get("/drugStockWebService/findStockEntList?physicName=阿莫西林胶囊&produceEntName=康泰药业"));
        assertEquals("1", answer.getJSONObject("header").getString("successFlag"));
        JSONArray holders = answer.getJSONArray("responseBody");
        assertEquals(2, holders.size());
        // Holders are compared by position, so the answer order is part of what is checked.
        assertEquals("E2/仁和医药/1", holders.getJSONObject(1).getString("entId") + "/" + holders.getJSONObject(1).getString("entName")
                + "/" + holders.getJSONObject(1).getInt("stockCount"));
        assertEquals("any producer", 3, json(get("/drugStockWebService/findStockEntList?physicName=阿莫西林胶囊"))
                .getJSONArray("responseBody").size());
        assertEquals(0, json(get("/drugStockWebService/findStockEntList?produceEntName=仁和医药")).getJSONArray("responseBody").size());
    }
}
