/*
 * Checks three CommonInfoService endpoints: getDate answers a millisecond timestamp near the local
 * clock, getAllDicInfo answers the dictionaries as UTF-8 JSON keyed by dictionary name, and
 * delCacheEntInfo evicts one enterprise from the cache that PuserEntInfoService reads.
 */
package cn.mellazo.piats.drug.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.jboss.resteasy.mock.MockHttpResponse;
import org.junit.Test;

import cn.mellazo.piats.drug.WebServiceTestBase;
import cn.mellazo.piats.drug.core.service.PuserEntInfoService;

public class CommonInfoServiceTest extends WebServiceTestBase {

    @Test
    public void getDateAnswersTheDatabaseTimeInMilliseconds() throws Exception {
        long before = System.currentTimeMillis();
        long answered = Long.parseLong(get("/CommonInfoService/getDate").getContentAsString());
        // Allows a gap of up to one minute, so the answer only has to be close to the local clock,
        // not equal to it.
        assertTrue(Math.abs(answered - before) < 60000);
    }

    @Test
    public void getAllDicInfoAnswersEveryDictionaryAsUtf8Json() throws Exception {
        MockHttpResponse response = get("/CommonInfoService/getAllDicInfo");
        assertEquals("text/json;charset=\"UTF-8\"", response.getOutputHeaders().getFirst("Content-Type").toString());
        // Decodes the raw bytes as UTF-8 so the Chinese unit names compare correctly whatever the
        // platform charset is.
        String json = new String(response.getOutput(), "UTF-8");
        assertTrue(json, json.contains("\"PKG_UNIT\":{\"1\":\"盒\""));
        assertTrue(json, json.contains("\"PREPN_TYPE\"") && json.contains("\"PHYSIC_TYPE\"") && json.contains("\"PREPN_UNIT\""));
    }

    @Test
    public void delCacheEntInfoDropsTheEnterpriseOfTheEntIdParameter() throws Exception {
        PuserEntInfoService service = (PuserEntInfoService) context.getBean("puserEntInfoService");
        assertEquals("缓存企业", service.getPuserEntInfoByEntId("E9").getUserName());
        jdbc.update("UPDATE P_USER_ENT_INFO SET USER_NAME = '缓存企业集团' WHERE ENT_ID = 'E9'");
        // The rename is not seen yet because the service answers from its cache, not from the
        // table.
        assertEquals("cached", "缓存企业", service.getPuserEntInfoByEntId("E9").getUserName());

        // refEntId=none paired with entId=E9 shows that the entId parameter alone decides which
        // enterprise is evicted.
        assertEquals("ok", get("/CommonInfoService/delCacheEntInfo?refEntId=none&entId=E9").getContentAsString());
        assertEquals("缓存企业集团", service.getPuserEntInfoByEntId("E9").getUserName());
    }
}
