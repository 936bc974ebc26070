/*
 * Checks that findSoftUpdateAddressByType answers the update sites of a software type. Naming the
 * package E-1.0-2.0.zip gives two sites, while leaving the package out gives only site A1.
 */
package cn.mellazo.piats.drug.update;

import static org.junit.Assert.assertEquals;

import net.sf.json.JSONArray;

import org.junit.Test;

import cn.mellazo.piats.drug.WebServiceTestBase;

public class SoftUpdateAddressWebServiceTest extends WebServiceTestBase {

    @Test
    public void findSoftUpdateAddressByTypeAnswersTheValidSitesOfTheTypeAndPackage() throws Exception {
        JSONArray forPackage = json(get("/softUpdateAddressWebService/findSoftUpdateAddressByType?softType=E&updatePkgName=E-1.0-2.0.zip"))
                .getJSONArray("list");
        assertEquals(2, forPackage.size());
        // Each site carries its id, name and address, and the second site for this package is A2.
        assertEquals("A2/镜像/http://localhost:8081/update", forPackage.getJSONObject(1).getString("softUpdateAddressId") + "/"
                + forPackage.getJSONObject(1).getString("siteName") + "/" + forPackage.getJSONObject(1).getString("siteAddress"));
        JSONArray anyPackage = json(get("/softUpdateAddressWebService/findSoftUpdateAddressByType?softType=E")).getJSONArray("list");
        assertEquals(1, anyPackage.size());
        assertEquals("A1", anyPackage.getJSONObject(0).getString("softUpdateAddressId"));
    }
}
