/*
 * Checks that validateStatus answers "1" for a ticket that signIn issued, and "0" for a ticket
 * that was never issued or an empty one.
 */
package cn.mellazo.piats.drug.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import cn.mellazo.piats.drug.WebServiceTestBase;

public class LogCurrUserWebServiceTest extends WebServiceTestBase {

    @Test
    public void validateStatusTellsAnIssuedTgtFromAnUnknownOrEmptyOne() throws Exception {
        // Keeps the ticket issued to user u-ent so that it can be passed as the TGT parameter.
        String tgt = signIn("u-ent");
        assertEquals("1", get("/LogCurrUserWebService/validateStatus?TGT=" + tgt).getContentAsString());
        assertEquals("0", get("/LogCurrUserWebService/validateStatus?TGT=TGT-unknown").getContentAsString());
        assertEquals("0", get("/LogCurrUserWebService/validateStatus?TGT=").getContentAsString());
    }
}
