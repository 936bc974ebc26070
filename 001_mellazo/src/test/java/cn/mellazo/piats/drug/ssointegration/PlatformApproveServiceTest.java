/*
 * Checks that getAboutUserInfo answers the signed-in user's name, organisation name and type,
 * entId and user id. It answers 204 with an empty body when the session's user is unknown, when
 * the session has no user, and when there is no session. The session is set through SessionHolder,
 * with a UserInfo stored under curuserinfo.
 */
package cn.mellazo.piats.drug.ssointegration;

import static org.junit.Assert.assertEquals;

import net.sf.json.JSONObject;

import org.jboss.resteasy.mock.MockHttpResponse;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import cn.mellazo.core.model.bo.UserInfo;
import cn.mellazo.framework.core.web.util.SessionHolder;
import cn.mellazo.piats.drug.WebServiceTestBase;

public class PlatformApproveServiceTest extends WebServiceTestBase {

    @Test
    public void getAboutUserInfoAnswersTheSignedInUsersOrganisationAndNothingWithoutSession() throws Exception {
        signIn("u-ent");
        JSONObject ent = json(get("/platformApprove/getAboutUserInfo"));
        assertEquals("张三/康泰药业/2/E1/u-ent", ent.getString("userName") + "/" + ent.getString("prarentOrgName") + "/"
                + ent.getString("prarentOrgType") + "/" + ent.getString("entId") + "/" + ent.getString("curUserId"));
        signIn("u-gov");
        // A government user gets its own organisation's name in the same field.
        assertEquals("市药监局", json(get("/platformApprove/getAboutUserInfo")).getString("prarentOrgName"));

        // A UserInfo whose id matches no user record answers 204, the same as a missing user.
        UserInfo gone = new UserInfo();
        gone.setUserPersonInfoId("u-gone");
        MockHttpSession session = new MockHttpSession();
        session.setAttribute("curuserinfo", gone);
        SessionHolder.setSession(session);
        assertEquals("unknown user", 204, get("/platformApprove/getAboutUserInfo").getStatus());
        SessionHolder.setSession(new MockHttpSession());
        assertEquals("a session with no user", 204, get("/platformApprove/getAboutUserInfo").getStatus());
        SessionHolder.setSession(null);
        MockHttpResponse anonymous = get("/platformApprove/getAboutUserInfo");
        assertEquals("no session", 204, anonymous.getStatus());
        assertEquals("", anonymous.getContentAsString());
    }
}
