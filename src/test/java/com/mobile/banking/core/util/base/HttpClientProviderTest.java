/*
 * Builds the app's OkHttpClient through the application's httpClientProvider and sends GETs to a
 * local com.sun HttpServer on a free port. The handler records each request's headers and answers
 * with the status in nextStatus, plus SESSION and XSRF-TOKEN cookies numbered by request count.
 * That numbering shows which earlier response a later request replays. One test checks the
 * version, user agent, cookie and XSRF header, and the other checks that a 401 answer makes the
 * next request go without the token.
 */
package com.mobile.banking.core.util.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The HTTP client the app builds (HttpClientProvider, as the app's graph injects it) against a server on
 * 127.0.0.1 that records what arrives.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpClientProviderTest {

    private HttpServer server;
    /**
     * Headers of every request in arrival order; index n holds request n+1, whose response cookies
     * carry the suffix n+1.
     */
    private final List<Headers> received = new ArrayList<>();
    /**
     * Status for the next response; tests change it between calls, and JUnit's new instance for
     * each test starts it at 200.
     */
    private int nextStatus = 200;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which get reads back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestHeaders());
            // The suffix is the count after recording, so the first response sets s1 and t1 and
            // the second s2 and t2.
            exchange.getResponseHeaders().add("Set-Cookie", "SESSION=s" + received.size() + "; Path=/");
            exchange.getResponseHeaders().add("Set-Cookie", "XSRF-TOKEN=t" + received.size() + "; Path=/");
            // A length of -1 sends the response with no body.
            exchange.sendResponseHeaders(nextStatus, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private Response get(OkHttpClient client, String path) throws Exception {
        Response response = client.newCall(new Request.Builder()
                .url("http://127.0.0.1:" + server.getAddress().getPort() + path).build()).execute();
        // The returned Response is already closed, so callers may use only its status and headers.
        response.close();
        return response;
    }

    @Test
    public void requestsCarryVersionAgentSessionCookieAndXsrfToken() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        OkHttpClient client = app.httpClientProvider.buildHttpClient();

        get(client, "/mobile/context/auth-init");
        Headers first = received.get(0);
        assertEquals("AND1.0", first.getFirst("Mobile-Version"));
        assertEquals("ID/" + app.installTimestamp.getCachedInstallTimestamp() + " okhttp/3.12.1", first.getFirst("User-Agent"));
        // The first request follows no earlier response, so no X-XSRF-TOKEN header is sent.
        assertNull(first.getFirst("X-XSRF-TOKEN"));

        get(client, "/mobile/context/init");
        Headers second = received.get(1);
        // The second request echoes the first response: t1 as its header and s1 in its cookie.
        assertEquals("t1", second.getFirst("X-XSRF-TOKEN"));
        assertTrue(second.getFirst("Cookie"), second.getFirst("Cookie").contains("SESSION=s1"));
    }

    @Test
    public void unauthorizedAnswerDropsTheXsrfToken() throws Exception {
        OkHttpClient client = ((BaseApplication) RuntimeEnvironment.getApplication()).httpClientProvider.buildHttpClient();
        get(client, "/mobile/context/auth-init");
        // Request two gets 401, so request three carries no X-XSRF-TOKEN, even though request
        // two's response set t2.
        nextStatus = 401;
        get(client, "/mobile/context/init");
        nextStatus = 200;
        get(client, "/mobile/context/init");
        assertNull(received.get(2).getFirst("X-XSRF-TOKEN"));
    }
}
