/*
 * Checks how the interceptor rewrites request URLs. Each test gives it a base with setBaseUrl,
 * then either sends a real call through an OkHttp client to a local mock server and inspects what
 * arrived, or reads the interceptor's url and baseUrl fields directly.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Rule;
import org.junit.Test;

public class BaseUrlInterceptorTest {

    @Rule
    public final MockWebServer server = new MockWebServer();
    private final BaseUrlInterceptor interceptor = new BaseUrlInterceptor();

    private void call(String url) throws Exception {
        // The response is queued first so the mock server has an answer ready for the call.
        server.enqueue(new MockResponse());
        // Each call builds a new client, and closing the response releases its connection.
        new OkHttpClient.Builder().addInterceptor(interceptor).build()
                .newCall(new Request.Builder().url(url).build()).execute().close();
    }

    @Test
    public void rewritesSchemeAndHostKeepingPathQueryAndPort() throws Exception {
        interceptor.setBaseUrl("http://localhost");
        // The request reaches the server only if the invalid host and the https scheme are
        // replaced, while the server's port carries over.
        call("https://nowhere.invalid:" + server.getPort() + "/v1/items?page=2");
        RecordedRequest recorded = server.takeRequest();
        assertEquals("/v1/items?page=2", recorded.getPath());
        // The Host header shows the replaced host with the original port still attached.
        assertEquals("localhost:" + server.getPort(), recorded.getHeader("Host"));
    }

    @Test
    public void urlWithoutSchemeIsRetriedOverHttps() {
        interceptor.setBaseUrl("localhost");
        // A bare host gets an https prefix, and the parsed form also gains a trailing slash.
        assertEquals("https://localhost", interceptor.url);
        assertEquals("https://localhost/", interceptor.baseUrl.toString());
    }

    @Test
    public void emptyUrlLetsRequestsThroughUnchanged() throws Exception {
        interceptor.setBaseUrl("");
        assertNull(interceptor.baseUrl);
        // An empty base still gets the prefix, but nothing is parsed, so requests pass through
        // unchanged.
        assertEquals("https://", interceptor.url);
        call(server.url("/a").toString());
        assertEquals("/a", server.takeRequest().getPath());
    }

    @Test
    public void hostRefusedByUriIsReportedAndRequestGoesThrough() throws Exception {
        // The brace makes java.net.URI reject the host.
        interceptor.setBaseUrl("http://a{b.example");
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Standard error is redirected to capture the report and is restored in finally even if
        // the call throws.
        System.setErr(new PrintStream(captured));
        try {
            call(server.url("/a").toString());
        } finally {
            System.setErr(err);
        }
        // The failure is printed rather than thrown, and the request still goes out unchanged.
        assertTrue(captured.toString().contains("java.net.URISyntaxException"));
        assertEquals("/a", server.takeRequest().getPath());
    }
}
