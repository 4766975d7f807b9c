/*
 * Checks ApiClient and its StudentApi service against a real HttpServer on a free local port,
 * whose address goes into `ApiClient.SERVER_PROPERTY` before each test and is cleared after. A
 * single handler records every request as its method, URI, Authorization header and body, then
 * answers by path. The update check gets a fixed model, login gets a 401 with an error body, and
 * any other path gets a profile whose `first_name` is the request count. Calls are enqueued while
 * the main looper is pumped until a callback fires. The cache test sets
 * `Base.instance.networkMonitor.released` and expects no further request to reach the server while
 * it is true.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import ir.privitra.app.Base;
import ir.privitra.app.model.req.LoginSmsReq;
import ir.privitra.app.model.req.StudentProfileUpdateReq;
import ir.privitra.app.model.res.LoginSmsRes;
import ir.privitra.app.model.res.StudentProfileRes;
import ir.privitra.app.model.res.UpdateApplicationRes;

import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** StudentApi calls through ApiClient reach an HTTP server on this machine at the address setting. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private HttpServer server;
    private final List<String> requests = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port; the chosen one is read back from
        // `getAddress()`.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // A missing Authorization header joins the record as the text "null", which the
            // assertions below expect.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + exchange.getRequestHeaders().getFirst("Authorization") + " " + body);
            String path = exchange.getRequestURI().getPath();
            // Only paths that end in /login are refused; the update path is answered with 200 like
            // the others.
            boolean ok = !path.endsWith("/login");
            byte[] answer = (path.startsWith("/v1/api/check_update/")
                    ? "{\"message\":\"ok\",\"data\":{\"changes\":\"new\",\"force_download\":1}}"
                    : ok ? "{\"phone_number\":\"0912\",\"first_name\":\"" + requests.size() + "\"}"
                    : "{\"message\":\"blocked\",\"error\":\"ban\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(ok ? 200 : 401, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        // The trailing slash is part of the base address, ahead of the service's relative paths.
        System.setProperty(ApiClient.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
        // The property is cleared so that later tests in the JVM don't inherit this server's
        // address.
        System.clearProperty(ApiClient.SERVER_PROPERTY);
    }

    /** The first answer of the call on the main thread: its Response, or the Throwable it failed with. */
    private static Object await(Call call) throws InterruptedException {
        List<Object> answers = new ArrayList<>();
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Successful responses must be delivered on the main thread, where the app's
                // callbacks run.
                assertTrue(Looper.getMainLooper().isCurrentThread());
                answers.add(response);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                answers.add(t);
            }
        });
        // Under Robolectric, callbacks posted to the main looper run only when it is idled, so the
        // loop sleeps and idles for up to ten seconds. If nothing arrives, `get(0)` throws and the
        // test fails.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (answers.isEmpty() && System.nanoTime() < end) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return answers.get(0);
    }

    private static <T> Response<T> enqueueAndWait(Call<T> call) throws InterruptedException {
        // If the call failed instead, the Throwable doesn't match this cast and the test stops
        // with a ClassCastException.
        return (Response<T>) await(call);
    }

    @Test
    public void updateCheckArrivesInTheCallbackAsTheDeclaredModel() throws Exception {
        Response<UpdateApplicationRes> response = enqueueAndWait(new ApiClient().service.checkAppUpdate(1));
        assertTrue(response.isSuccessful());
        assertEquals(Integer.valueOf(1), response.body().getData().getForce_download());
        // The update check is a GET with no Authorization header and an empty body.
        assertEquals("GET /v1/api/check_update/app/1 null ", requests.get(0));
    }

    @Test
    public void aPostSendsItsModelAsJsonAndAnErrorStatusKeepsItsBody() throws Exception {
        Response<LoginSmsRes> response = enqueueAndWait(new ApiClient().service.login(new LoginSmsReq("09120000000", 1)));
        // The request model goes out as JSON whose field names are `phone_number` and `client`.
        assertEquals("POST /v1/api/student/login null {\"phone_number\":\"09120000000\",\"client\":1}", requests.get(0));
        assertEquals(401, response.code());
        // A 401 isn't treated as success, and its raw body stays readable through `errorBody()`.
        assertEquals("{\"message\":\"blocked\",\"error\":\"ban\"}", response.errorBody().string());
    }

    @Test
    public void theCodesOwnAddressesReachTheServer() {
        String port = String.valueOf(server.getAddress().getPort());
        // `buildUrl` moves the app's own addresses onto the configured server, keeping the path,
        // and leaves other hosts as they are.
        assertEquals("http://127.0.0.1:" + port + "/v1/privacy/b1.php",
                ApiClient.buildUrl("https://app.example/v1/privacy/b1.php"));
        assertEquals("https://t.me/sample_channel", ApiClient.buildUrl("https://t.me/sample_channel"));
    }

    @Test
    public void aCachedAnswerServesWhenOfflineAndASuccessfulChangeClearsIt() throws Exception {
        ApiClient client = new ApiClient();
        StudentProfileRes fetched = (StudentProfileRes) enqueueAndWait(ApiClient.createCachedCall(client, "Bearer t", 4)).body();
        assertEquals("0912", fetched.getPhone_number());

        Base.instance.networkMonitor.released = true;
        // While `released` is set, the second call returns the first answer and the server still
        // counts one request.
        assertEquals(fetched, enqueueAndWait(ApiClient.createCachedCall(client, "Bearer t", 4)).body());
        assertEquals(1, requests.size());

        Base.instance.networkMonitor.released = false;
        StudentProfileUpdateReq change = new StudentProfileUpdateReq("Sara", null, null, null, null, null, null, null, null);
        // After the profile update succeeds, `invalidateOnSuccess` drops the cached entry under
        // the `profile` key.
        enqueueAndWait(client.invalidateOnSuccess(client.service.updateProfile("Bearer t", change),
                ApiClient.cacheKey("Bearer t", "profile")));
        Base.instance.networkMonitor.released = true;
        // With the entry gone, an offline call has nothing to serve and fails with
        // UnknownHostException instead.
        assertTrue(await(ApiClient.createCachedCall(client, "Bearer t", 4)) instanceof UnknownHostException);
        // `Base.instance` is shared, so the flag is reset to keep later tests online.
        Base.instance.networkMonitor.released = false;
    }

    @Test
    public void pathQueryAndHeaderParametersGoWhereTheirAnnotationsSay() throws Exception {
        enqueueAndWait(new ApiClient().service.getFinalExamHistory("Bearer t", 12, 3, 1));
        // The id goes into the path segment, `month` and `page` go into the query in that order,
        // and the token goes into the Authorization header.
        assertEquals("GET /v1/api/student/finalexam/history/12?month=3&page=1 Bearer t ", requests.get(0));
    }
}
