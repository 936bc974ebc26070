package cn.mellazo.stubs;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * STAND-IN for the external code-query interface (INTERFACE_URL), which is outside this program.
 * A small HTTP server on localhost that answers GET /ivr/code/codeQuery.jhtml?code=... from the
 * user's own rows of the table STANDIN_QUERY_CODE (created by standin-query-code.sql): the drug of
 * a code in the table, "<result>-1</result>" for any other.
 */
public class CodeQueryInterfaceStandIn extends JdbcDaoSupport implements HttpHandler {

    private HttpServer server;

    private int port;

    public void setPort(int port) {
        this.port = port;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/ivr/code/codeQuery.jhtml", this);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<String, String>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        List<String> drugs = getJdbcTemplate().queryForList("SELECT DRUG_NAME FROM STANDIN_QUERY_CODE WHERE CODE = ?",
                String.class, query.get("code"));
        String answer = drugs.isEmpty() ? "<result>-1</result>"
                : "<codeQuery><result>0</result><message>您查询的是" + drugs.get(0) + "</message><extraInfo>0</extraInfo></codeQuery>";
        byte[] body = answer.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
