package cn.mellazo.framework.core.web.util;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

/**
 * Binds the existing session of each request to SessionHolder while the request is served; a caller
 * without one gets null, and no session is created for it.
 */
public class SessionHolderFilter implements Filter {

    public void init(FilterConfig filterConfig) {
    }

    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException, ServletException {
        SessionHolder.setSession(((HttpServletRequest) request).getSession(false));
        try {
            chain.doFilter(request, response);
        } finally {
            SessionHolder.setSession(null);
        }
    }

    public void destroy() {
    }
}
