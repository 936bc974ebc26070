package cn.mellazo.framework.core.web.util;

import javax.servlet.http.HttpSession;

/**
 * Holds the session of the request that the current thread serves; SessionHolderFilter binds it.
 */
public class SessionHolder {

    private static final ThreadLocal<HttpSession> SESSION = new ThreadLocal<HttpSession>();

    public static HttpSession getSession() {
        return SESSION.get();
    }

    public static void setSession(HttpSession session) {
        if (session == null) {
            SESSION.remove();
        } else {
            SESSION.set(session);
        }
    }
}
