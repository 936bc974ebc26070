/*
 * Checks that findServiceOrderByEntId answers by the signed-in user. An enterprise user gets its
 * own orders, with a blank status answered as 0. A government user with no orders gets one
 * placeholder order for entId G1 with service code 1 and status 0.
 */
package cn.mellazo.piats.drug.order;

import static org.junit.Assert.assertEquals;

import net.sf.json.JSONArray;

import org.junit.Test;

import cn.mellazo.piats.drug.WebServiceTestBase;

public class EntServiceOrderWebServiceTest extends WebServiceTestBase {

    @Test
    public void findServiceOrderByEntIdAnswersTheOrdersOrAClosedPlaceholder() throws Exception {
        signIn("u-ent");
        JSONArray orders = json(get("/entServiceOrderWebService/findServiceOrderByEntId")).getJSONArray("list");
        assertEquals(2, orders.size());
        assertEquals("O1/2/1", orders.getJSONObject(0).getString("entServiceOrderId") + "/"
                + orders.getJSONObject(0).getString("serviceCode") + "/" + orders.getJSONObject(0).getString("status"));
        // Order O1 keeps its stored status 1, while the second order's blank status comes back as
        // 0.
        assertEquals("a blank status is closed", "0", orders.getJSONObject(1).getString("status"));

        // Switching the signed-in user changes which enterprise the endpoint looks up, so the list
        // changes with it.
        signIn("u-gov");
        JSONArray none = json(get("/entServiceOrderWebService/findServiceOrderByEntId")).getJSONArray("list");
        assertEquals(1, none.size());
        assertEquals("G1/1/0", none.getJSONObject(0).getString("entId") + "/" + none.getJSONObject(0).getString("serviceCode")
                + "/" + none.getJSONObject(0).getString("status"));
    }
}
