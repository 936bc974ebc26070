package cn.mellazo.stubs;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

import cn.mellazo.core.model.bo.UserInfo;
import cn.mellazo.piats.drug.core.service.TgtDetectionService;

/**
 * STAND-IN for the single-sign-on server, which is outside this program. A plain sign-in on this
 * machine: GET /sso/login?userId= reads the user from the platform's user table (SYS_USER),
 * stores its UserInfo in the session under "curuserinfo" and answers a new ticket-granting ticket
 * (TGT). As the TgtDetectionService it answers "1" for a TGT it issued and "0" for any other.
 */
@Path("/sso")
public class SignInStandIn extends JdbcDaoSupport implements TgtDetectionService {

    private final Map<String, String> tickets = new ConcurrentHashMap<String, String>();

    @GET
    @Path("/login")
    @Produces(MediaType.TEXT_PLAIN)
    public String login(@QueryParam("userId") String userId, @Context HttpServletRequest request) {
        UserInfo info = findUser(userId);
        request.getSession(true).setAttribute("curuserinfo", info);
        String tgt = "TGT-" + UUID.randomUUID();
        tickets.put(tgt, userId);
        return tgt;
    }

    public String getTGTStatus(String tgt) {
        return tgt != null && tickets.containsKey(tgt) ? "1" : "0";
    }

    private UserInfo findUser(String userId) {
        for (UserInfo info : getJdbcTemplate().query(
                "SELECT USER_PERSON_INFO_ID, PRARENT_ORG_TYPE, USER_ENT_INFO_ID, USER_GOV_INFO_ID FROM SYS_USER WHERE USER_PERSON_INFO_ID = ?",
                new BeanPropertyRowMapper<UserInfo>(UserInfo.class), userId)) {
            return info;
        }
        throw new WebApplicationException(Response.status(Response.Status.FORBIDDEN)
                .entity("unknown user: " + userId).type(MediaType.TEXT_PLAIN).build());
    }
}
