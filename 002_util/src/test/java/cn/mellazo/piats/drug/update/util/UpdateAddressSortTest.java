/*
 * Checks that UpdateAddressSort.getSortedAddress orders update sites by how fast they answer. A
 * local HTTP server on a system-chosen port serves one path at once and another after 400 ms. A
 * third address points at a port that was bound and then released, so reading it fails. The result
 * must run fast, slow, unreachable, with the unreachable site's read time at Long.MAX_VALUE, and
 * the input list must keep its given order.
 */
package cn.mellazo.piats.drug.update.util;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import cn.mellazo.piats.drug.update.dto.SoftUpdateAddressDTO;

public class UpdateAddressSortTest {

    /**
     * The handler waits the given milliseconds, then sends the two-byte body "ok"; the length
     * passed to sendResponseHeaders matches the bytes written.
     */
    private static HttpHandler answerAfter(final long millis) {
        return new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    Thread.sleep(millis);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the interruption is not lost, then still
                    // answers.
                    Thread.currentThread().interrupt();
                }
                exchange.sendResponseHeaders(200, 2);
                OutputStream out = exchange.getResponseBody();
                out.write("ok".getBytes());
                out.close();
            }
        };
    }

    private static SoftUpdateAddressDTO site(String address) {
        SoftUpdateAddressDTO dto = new SoftUpdateAddressDTO();
        dto.setSiteAddress(address);
        return dto;
    }

    @Test
    public void getSortedAddressPutsTheFastestFirstAndAnUnreachableSiteLast() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/fast", answerAfter(0));
        server.createContext("/slow", answerAfter(400));
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // Binding port 0 takes a free port from the system, and closing it at once leaves an
            // address where nothing listens, so the connection fails quickly instead of waiting
            // out a timeout.
            ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
            String unreachable = "http://127.0.0.1:" + closed.getLocalPort() + "/gone";
            closed.close();
            List<SoftUpdateAddressDTO> sites = new ArrayList<SoftUpdateAddressDTO>();
            // The sites are added slowest-first, so a sort that kept the input order would fail
            // every position check.
            sites.add(site(unreachable));
            sites.add(site(base + "/slow"));
            sites.add(site(base + "/fast"));

            List<SoftUpdateAddressDTO> sorted = UpdateAddressSort.getSortedAddress(sites);
            assertEquals(base + "/fast", sorted.get(0).getSiteAddress());
            assertEquals(base + "/slow", sorted.get(1).getSiteAddress());
            assertEquals(unreachable, sorted.get(2).getSiteAddress());
            assertEquals(Long.MAX_VALUE, sorted.get(2).getReadTime());
            assertEquals("the input keeps its order", unreachable, sites.get(0).getSiteAddress());
        } finally {
            // Stopping with delay 0 frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
