/*
 * Shows that initData fills the caches behind PuserEntInfoService, DrugEntBaseInfoService and
 * CodeStatusService. After it runs, changes made to the tables stay invisible until the matching
 * cache is dropped or reloaded. The updates must come after initData so that the services still
 * hold the preloaded values.
 */
package cn.mellazo.piats.drug.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import cn.mellazo.piats.drug.WebServiceTestBase;
import cn.mellazo.piats.drug.core.service.CodeStatusService;
import cn.mellazo.piats.drug.core.service.DrugEntBaseInfoService;
import cn.mellazo.piats.drug.core.service.PuserEntInfoService;

public class InitDataInternationWebServiceTest extends WebServiceTestBase {

    @Test
    public void initDataLoadsTheCachesThatTheServicesReadFrom() throws Exception {
        // A 204 means the endpoint answers no body, so the test relies only on its side effect of
        // loading the caches.
        assertEquals(204, get("/initDataInternationWebService/initData").getStatus());
        jdbc.update("UPDATE P_USER_ENT_INFO SET USER_NAME = '改名企业' WHERE ENT_ID = 'E8'");
        jdbc.update("UPDATE DRUG_ENT_BASE_INFO SET PKG_SPEC = '20片' WHERE DRUG_ENT_BASE_INFO_ID = 'DEBI8'");
        jdbc.update("UPDATE CODE_PRODUCE_INFO SET PRODUCT_BATCH_NO = 'B9' WHERE PRODUCE_INFO_ID = 'CPI8'");

        PuserEntInfoService ents = (PuserEntInfoService) context.getBean("puserEntInfoService");
        assertEquals("预载企业", ents.getPuserEntInfoByEntId("E8").getUserName());
        assertEquals("10片", ((DrugEntBaseInfoService) context.getBean("drugEntBaseInfoService"))
                .getDrugEntBaseInfoByDebiId("DEBI8").getPkgSpec());
        // The code's first produce record still carries the preloaded batch number B8, not the B9
        // just written.
        assertEquals("B8", ((CodeStatusService) context.getBean("codeStatusService")).getPiatsCodeInfo("81000000000000000081")
                .getProduceInfoList().get(0).getCodeProduceInfo().getProductBatchNo());

        get("/CommonInfoService/delCacheEntInfo?refEntId=R8&entId=E8");
        // Dropping E8 from the cache makes the rename visible, and the three init endpoints below
        // reload the other caches.
        assertEquals("改名企业", ents.getPuserEntInfoByEntId("E8").getUserName());
        for (String init : new String[] { "initCodeProduceData", "initDrugEntBaseData", "initPuserEntBaseData" }) {
            assertEquals(204, get("/initDataInternationWebService/" + init).getStatus());
        }
        // Once initDrugEntBaseData has reloaded, the new package spec 20片 is seen.
        assertEquals("20片", ((DrugEntBaseInfoService) context.getBean("drugEntBaseInfoService"))
                .getDrugEntBaseInfoByDebiId("DEBI8").getPkgSpec());
    }
}
