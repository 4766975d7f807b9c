package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import ir.privitra.app.model.req.LoginSmsReq;
import ir.privitra.app.model.res.LoginSmsRes;
import ir.privitra.app.model.res.UpdateApplicationRes;

import java.net.InetSocketAddress;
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
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + exchange.getRequestHeaders().getFirst("Authorization") + " " + body);
            boolean update = exchange.getRequestURI().getPath().startsWith("/v1/api/check_update/");
            byte[] answer = (update
                    ? "{\"message\":\"ok\",\"data\":{\"changes\":\"new\",\"force_download\":1}}"
                    : "{\"message\":\"blocked\",\"error\":\"ban\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(update ? 200 : 401, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        System.setProperty(ApiClient.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty(ApiClient.SERVER_PROPERTY);
    }

    private static <T> Response<T> enqueueAndWait(Call<T> call) throws InterruptedException {
        List<Response<T>> answers = new ArrayList<>();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                assertTrue(Looper.getMainLooper().isCurrentThread());
                answers.add(response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                throw new AssertionError(t);
            }
        });
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (answers.isEmpty() && System.nanoTime() < end) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return answers.get(0);
    }

    @Test
    public void updateCheckArrivesInTheCallbackAsTheDeclaredModel() throws Exception {
        Response<UpdateApplicationRes> response = enqueueAndWait(new ApiClient().service.checkAppUpdate(1));
        assertTrue(response.isSuccessful());
        assertEquals(Integer.valueOf(1), response.body().getData().getForce_download());
        assertEquals("GET /v1/api/check_update/app/1 null ", requests.get(0));
    }

    @Test
    public void aPostSendsItsModelAsJsonAndAnErrorStatusKeepsItsBody() throws Exception {
        Response<LoginSmsRes> response = enqueueAndWait(new ApiClient().service.login(new LoginSmsReq("09120000000", 1)));
        assertEquals("POST /v1/api/student/login null {\"phone_number\":\"09120000000\",\"client\":1}", requests.get(0));
        assertEquals(401, response.code());
        assertEquals("{\"message\":\"blocked\",\"error\":\"ban\"}", response.errorBody().string());
    }

    @Test
    public void theCodesOwnAddressesReachTheServer() {
        String port = String.valueOf(server.getAddress().getPort());
        assertEquals("http://127.0.0.1:" + port + "/v1/privacy/b1.php",
                ApiClient.buildUrl("https://app.example/v1/privacy/b1.php"));
        assertEquals("https://t.me/sample_channel", ApiClient.buildUrl("https://t.me/sample_channel"));
    }

    @Test
    public void cacheKeysOfOneAccountShareTheirPrefix() {
        assertTrue(ApiClient.cacheKey("Bearer a", "planning-days:1").startsWith(ApiClient.cacheKey("Bearer a", "planning-days:")));
        assertFalse(ApiClient.cacheKey("Bearer b", "planning-days:1").startsWith(ApiClient.cacheKey("Bearer a", "planning-days:")));
    }

    @Test
    public void pathQueryAndHeaderParametersGoWhereTheirAnnotationsSay() throws Exception {
        enqueueAndWait(new ApiClient().service.getFinalExamHistory("Bearer t", 12, 3, 1));
        assertEquals("GET /v1/api/student/finalexam/history/12?month=3&page=1 Bearer t ", requests.get(0));
    }
}
