/*
 * Checks how saveEntClient stores the deployment mode of the signed-in enterprise. It also checks
 * how getStartStatus combines that mode with the caller's IP list to decide whether this machine
 * starts the server and the client. startStatus packs six fields into one string: isFirstStart and
 * isCluster, the server address, isStartServer and isStartClient, then startErr, with null for
 * absent fields.
 */
package cn.mellazo.piats.drug.ssointegration;

import static org.junit.Assert.assertEquals;

import net.sf.json.JSONObject;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import cn.mellazo.framework.core.web.util.SessionHolder;
import cn.mellazo.piats.drug.WebServiceTestBase;

public class EntClientDeployCfgServiceTest extends WebServiceTestBase {

    private String startStatus(String ips) throws Exception {
        JSONObject status = json(get("/entClientWebService/getStartStatus?ips=" + ips));
        return status.getString("isFirstStart") + status.getString("isCluster") + "/" + status.getString("ipAddres") + "/"
                + status.getString("isStartServer") + status.getString("isStartClient") + "/" + status.getString("startErr");
    }

    @Test
    public void saveEntClientDecidesWhichMachineStartsTheServer() throws Exception {
        signIn("u-ent2");
        // Before anything is saved, the enterprise counts as a first start and every other field
        // is absent.
        assertEquals("1null/null/nullnull/null", startStatus("10.0.0.5"));

        assertEquals("success", get("/entClientWebService/saveEntClient?isManyClient=0").getContentAsString());
        assertEquals("00/127.0.0.1/11/null", startStatus(""));

        assertEquals("success", get("/entClientWebService/saveEntClient?isManyClient=1&ipAddres=10.0.0.5").getContentAsString());
        // In mode 1, only a machine whose IP list contains the saved address starts the server,
        // while the others start only the client. An empty list gives both flags 0 and an error
        // saying the local IP could not be found.
        assertEquals("the server machine", "01/10.0.0.5/11/null", startStatus("192.168.1.9,10.0.0.5"));
        assertEquals("another machine", "01/10.0.0.5/01/null", startStatus("10.0.0.6"));
        assertEquals("01/10.0.0.5/00/未获取到本机IP地址，无法启动", startStatus(""));

        // After mode 2 is saved, the status reads as a first start again.
        assertEquals("success", get("/entClientWebService/saveEntClient?isManyClient=2").getContentAsString());
        assertEquals("1null/null/nullnull/null", startStatus("10.0.0.5"));
    }

    @Test
    public void withoutASignedInUserNothingIsSavedAndItIsAFirstStart() throws Exception {
        // Without a session, or with a session that holds no user, saving fails and the status
        // stays a first start.
        assertEquals("fail", get("/entClientWebService/saveEntClient?isManyClient=0").getContentAsString());
        assertEquals("1null/null/nullnull/null", startStatus("10.0.0.5"));
        SessionHolder.setSession(new MockHttpSession());
        assertEquals("a session with no user", "fail", get("/entClientWebService/saveEntClient?isManyClient=0").getContentAsString());
        assertEquals("1null/null/nullnull/null", startStatus("10.0.0.5"));
    }

    @Test
    public void saveEntClientFailsWithoutAMode() throws Exception {
        signIn("u-ent2");
        // An empty mode fails, and so does mode 1 without ipAddres.
        assertEquals("fail", get("/entClientWebService/saveEntClient?isManyClient=&ipAddres=10.0.0.5").getContentAsString());
        assertEquals("fail", get("/entClientWebService/saveEntClient?isManyClient=1").getContentAsString());
    }
}
