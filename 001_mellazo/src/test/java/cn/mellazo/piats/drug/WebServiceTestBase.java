package cn.mellazo.piats.drug;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import net.sf.json.JSONObject;
import javax.ws.rs.ext.Provider;

import org.jboss.resteasy.core.Dispatcher;
import org.jboss.resteasy.mock.MockDispatcherFactory;
import org.jboss.resteasy.mock.MockHttpRequest;
import org.jboss.resteasy.mock.MockHttpResponse;
import org.jboss.resteasy.spi.ResteasyProviderFactory;
import org.jboss.resteasy.util.GetRestful;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

import cn.mellazo.framework.core.web.util.SessionHolder;
import cn.mellazo.framework.core.web.util.SessionHolderFilter;
import cn.mellazo.stubs.SignInStandIn;

/**
 * Starts the web app's Spring context on in-memory H2 with the shared fixture, and calls its
 * resources through the session filter and RESTEasy's in-memory dispatcher as the servlet would.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(locations = { "classpath:applicationContext.xml", "classpath*:stubs-context.xml" })
public abstract class WebServiceTestBase {

    private static boolean loaded;

    @Autowired
    protected ApplicationContext context;

    protected JdbcTemplate jdbc;

    /** The caller's address that the servlet request of each call carries. */
    protected String remoteAddr = "127.0.0.1";

    @Before
    public void loadFixture() {
        jdbc = new JdbcTemplate(context.getBean(DataSource.class));
        synchronized (WebServiceTestBase.class) {
            if (!loaded) {
                jdbc.execute("RUNSCRIPT FROM 'classpath:fixture.sql' CHARSET 'UTF-8'");
                loaded = true;
            }
        }
        SessionHolder.setSession(null);
    }

    /** Signs the user in through the sign-in stand-in and binds its session; returns the TGT. */
    protected String signIn(String userId) {
        MockHttpServletRequest request = new MockHttpServletRequest();
        String tgt = ((SignInStandIn) context.getBean("tgtDetectionService")).login(userId, request);
        SessionHolder.setSession(request.getSession());
        return tgt;
    }

    protected MockHttpResponse get(String uri) throws Exception {
        return call(MockHttpRequest.get(uri));
    }

    /** POST of a form; form holds name, value, name, value... */
    protected MockHttpResponse post(String uri, String... form) throws Exception {
        MockHttpRequest request = MockHttpRequest.post(uri);
        for (int i = 0; i < form.length; i += 2) {
            request.addFormHeader(form[i], form[i + 1]);
        }
        return call(request);
    }

    /** The answer as JSON; an array answer comes as {"list": [...]}. */
    protected JSONObject json(MockHttpResponse response) throws Exception {
        String text = new String(response.getOutput(), "UTF-8");
        return text.startsWith("[") ? JSONObject.fromObject("{\"list\":" + text + "}") : JSONObject.fromObject(text);
    }

    /** Calls through a dispatcher holding every resource and provider of the context. */
    protected MockHttpResponse call(MockHttpRequest request) throws Exception {
        Dispatcher dispatcher = MockDispatcherFactory.createDispatcher();
        for (Map.Entry<String, Object> bean : context.getBeansOfType(Object.class).entrySet()) {
            Class<?> type = bean.getValue().getClass();
            if (type.isAnnotationPresent(Provider.class)) {
                dispatcher.getProviderFactory().registerProviderInstance(bean.getValue());
            } else if (GetRestful.getRootResourceClass(type) != null) {
                dispatcher.getRegistry().addSingletonResource(bean.getValue());
            }
        }
        MockHttpServletRequest servletRequest = new MockHttpServletRequest();
        servletRequest.setRemoteAddr(remoteAddr);
        HttpSession session = SessionHolder.getSession();
        servletRequest.setSession(session);
        ResteasyProviderFactory.pushContext(HttpServletRequest.class, servletRequest);
        MockHttpResponse response = new MockHttpResponse();
        // through the web app's session filter, as web.xml joins it
        new SessionHolderFilter().doFilter(servletRequest, new MockHttpServletResponse(),
                (req, res) -> dispatcher.invoke(request, response));
        SessionHolder.setSession(session);
        return response;
    }
}
