// Stand-in for the app's backend, which cannot be had: one walk through it over HTTP, as the app
// would go: login, the code printed on the console, check, profile, trial, a planning task, support.
package stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Starts the server on a free loopback port while System.out is captured, so that the printed
 * login code can be read back, then drives one student through the HTTP calls in order; the token
 * from the check step is sent on every later request, and the finally block always stops the
 * server and restores the console.
 */
public class ServerTest {
    String base;
    String token;
    int status;

    String call(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Accept", "application/json");
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (json != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        status = c.getResponseCode();
        try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    @Test
    public void loginProfilePlanningSupport() throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        HttpServer server = Main.start("127.0.0.1", 0);
        try {
            base = "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/api/";

            call("GET", "student/profile", null);
            assertEquals(401, status);
            call("POST", "student/login", "{}");
            assertEquals(422, status);

            call("POST", "student/login", "{\"phone_number\":\"9120000001\",\"client\":9}");
            assertEquals(200, status);
            Matcher m = Pattern.compile("login code for 9120000001: (\\d+)").matcher(printed.toString(StandardCharsets.UTF_8));
            assertTrue(m.find());
            String check = "{\"phone_number\":\"9120000001\",\"auth_code\":\"%s\",\"edu\":7,\"fcm\":\"\",\"client\":9,"
                    + "\"brand\":\"b\",\"model\":\"m\",\"version\":1,\"sdk\":34}";
            assertEquals("WRONG", json(call("POST", "student/login/check", String.format(check, "x"))).get("message").getAsString());
            token = json(call("POST", "student/login/check", String.format(check, m.group(1))))
                    .getAsJsonObject("data").get("token").getAsString();

            call("POST", "student/profile", "{\"first_name\":\"Sara\",\"province_id\":1,\"county_id\":101}");
            assertEquals(200, status);
            JsonObject profile = json(call("GET", "student/profile", null));
            assertEquals("Sara", profile.get("first_name").getAsString());
            assertEquals(7, profile.getAsJsonObject("student").get("edu_id").getAsInt());

            call("GET", "student/planning/today?task=1", null);
            assertEquals(403, status);
            call("POST", "student/trial_a/1", null);
            long dayRow = json(call("GET", "student/planning/today?task=1", null)).get("id").getAsLong();
            call("POST", "student/planning/add_task", "{\"id\":" + dayRow
                    + ",\"id1\":1,\"id2\":1,\"items\":[11],\"from\":\"18:00\",\"to\":\"19:00\",\"task\":\"review\"}");
            assertEquals(200, status);
            JsonObject day = json(call("GET", "student/planning/today?task=1", null));
            assertEquals("review", day.getAsJsonArray("day_tasks").get(0).getAsJsonObject().get("task").getAsString());

            long id = json(call("POST", "student/support", "{\"client_id\":9,\"message\":\"hello\"}"))
                    .getAsJsonObject("data").get("id").getAsLong();
            call("POST", "student/support/" + id, "{\"client_id\":9,\"message\":\"hello again\"}");
            JsonObject page = json(call("GET", "student/support?page=1", null)).getAsJsonObject("data");
            assertEquals("hello again", page.getAsJsonArray("product_comments").get(0).getAsJsonObject().get("message").getAsString());
        } finally {
            server.stop(0);
            System.setOut(console);
        }
    }
}
