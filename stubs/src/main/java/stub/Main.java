// Stand-in for the app's backend, which cannot be had. A small HTTP server (JDK HttpServer + Gson)
// serving the calls that unnamed/StudentApi.java declares under /v1/api/, with state in memory, and
// the files the app downloads. Sign-in by SMS and payments are not rebuilt: the login code is
// printed on this console, and a purchase stays unpaid.
package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Main {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String API = "/v1/api/", INVALID = "Input Parameters Are Invalid.";

    /** A handler answers with a JSON-able object or a {@link Reply}, or throws {@link ApiError}. */
    interface Handler { Object handle(Call c); }
    record Route(String method, String[] parts, boolean auth, Handler handler) {}

    /** An answer with its status; the body is JSON-able or a {@link Downloads.Content}. */
    record Reply(int status, Object body) {}

    static final class ApiError extends RuntimeException {
        final int status;
        final Object body;

        ApiError(int status, Object body) {
            super(String.valueOf(body), null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    static final List<Route> ROUTES = new ArrayList<>();
    static void get(String path, boolean auth, Handler h) { ROUTES.add(new Route("GET", path.split("/"), auth, h)); }
    static void post(String path, boolean auth, Handler h) { ROUTES.add(new Route("POST", path.split("/"), auth, h)); }

    static {
        AccountApi.register();
        PlanningApi.register();
        ExamApi.register();
    }

    /** Arguments: port (default 8080), bind address (default 127.0.0.1). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String host = args.length > 1 ? args[1] : "127.0.0.1";
        HttpServer server = start(host, port);
        System.out.println("listening on http://" + host + ":" + server.getAddress().getPort() + "/");
    }

    /** Starts the server; port 0 picks a free one (see getAddress().getPort()). */
    public static HttpServer start(String host, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", Main::serve);
        server.start();
        return server;
    }

    static void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getRawPath();
            Reply reply;
            try {
                reply = Downloads.serve(ex, path);
                if (reply == null) reply = route(ex, path);
            } catch (ApiError e) {
                reply = new Reply(e.status, e.body);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = new Reply(500, obj("message", "Server Error", "error", String.valueOf(e)));
            }
            Downloads.Content content = reply.body instanceof Downloads.Content f ? f
                    : new Downloads.Content(GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
            byte[] bytes = content.bytes();
            String type = content.type();
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    static Reply route(HttpExchange ex, String path) throws IOException {
        if (!path.startsWith(API)) throw new ApiError(404, obj("message", "not found"));
        String[] parts = path.substring(API.length()).replaceAll("/+$", "").split("/");
        boolean pathMatched = false;
        for (Route r : ROUTES) {
            Map<String, String> params = match(r.parts, parts);
            if (params == null) continue;
            pathMatched = true;
            if (!r.method.equals(ex.getRequestMethod())) continue;
            Call c = new Call(ex, params, r.method.equals("POST") ? readBody(ex) : new JsonObject());
            synchronized (Store.LOCK) {
                if (r.auth && (c.student = Store.byAuthorization(ex.getRequestHeaders().getFirst("Authorization"))) == null) {
                    throw new ApiError(401, obj("message", "Unauthenticated.", "error", "Unauthenticated."));
                }
                Object answer = r.handler.handle(c);
                return answer instanceof Reply reply ? reply : new Reply(200, answer);
            }
        }
        throw pathMatched ? new ApiError(405, obj("message", "Method Not Allowed")) : new ApiError(404, obj("message", "not found"));
    }

    static Map<String, String> match(String[] pattern, String[] parts) {
        if (pattern.length != parts.length) return null;
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].startsWith("{")) {
                params.put(pattern[i].substring(1, pattern[i].length() - 1), URLDecoder.decode(parts[i], StandardCharsets.UTF_8));
            } else if (!pattern[i].equals(parts[i])) {
                return null;
            }
        }
        return params;
    }

    /** An empty body reads as {}; anything but a JSON object answers 400. */
    static JsonObject readBody(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw new ApiError(400, obj("message", null, "error", INVALID, "detail", "body is not a JSON object"));
    }

    /** One request: path, query and body readers; a missing or malformed field answers 422. */
    static final class Call {
        final HttpExchange ex;
        final Map<String, String> path;
        final Map<String, String> query = new HashMap<>();
        final JsonObject body;
        Store.Student student;

        Call(HttpExchange ex, Map<String, String> path, JsonObject body) {
            this.ex = ex;
            this.path = path;
            this.body = body;
            String q = ex.getRequestURI().getRawQuery();
            for (String kv : q == null ? new String[0] : q.split("&")) {
                int i = kv.indexOf('=');
                query.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        /** The address the app used to reach this server, for links in answers. */
        String base() {
            String host = ex.getRequestHeaders().getFirst("Host");
            return "http://" + (host != null ? host : "127.0.0.1");
        }

        static long number(String v, String key) {
            try {
                return v.contains(".") ? (long) Double.parseDouble(v.trim()) : Long.parseLong(v.trim());
            } catch (NumberFormatException e) {
                throw invalid(key + " must be a number");
            }
        }

        long pathLong(String name) { return number(path.get(name), name); }

        int queryInt(String name, int def) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? def : (int) number(v, name);
        }

        long queryLong(String name) {
            String v = query.get(name);
            if (v == null || v.isEmpty()) throw invalid(name + " is required");
            return number(v, name);
        }

        boolean has(String key) { return body.has(key) && !body.get(key).isJsonNull(); }

        String str(String key) {
            if (!has(key)) throw invalid(key + " is required");
            if (!body.get(key).isJsonPrimitive()) throw invalid(key + " must be text or a number");
            return body.get(key).getAsString();
        }

        String optStr(String key) { return has(key) ? str(key) : null; }

        long lng(String key) { return number(str(key), key); }

        Long optLong(String key) { return has(key) ? lng(key) : null; }

        double dbl(String key) {
            try {
                return Double.parseDouble(str(key).trim());
            } catch (NumberFormatException e) {
                throw invalid(key + " must be a number");
            }
        }

        JsonArray list(String key) {
            if (!has(key)) throw invalid(key + " is required");
            if (!body.get(key).isJsonArray()) throw invalid(key + " must be a list");
            return body.getAsJsonArray(key);
        }

        /** Each object of a list field, read like a body of its own. */
        List<Call> objects(String key) {
            List<Call> out = new ArrayList<>();
            for (JsonElement e : list(key)) {
                if (!e.isJsonObject()) throw invalid(key + " must hold objects");
                Call sub = new Call(ex, path, e.getAsJsonObject());
                sub.student = student;
                out.add(sub);
            }
            return out;
        }
    }

    /** An ordered map from key, value pairs; null values stay (they are sent as null). */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static ApiError invalid(String detail) { return new ApiError(422, obj("message", null, "error", INVALID, "detail", detail)); }

    /** A 422 whose error field names the reason (the app matches these texts). */
    static ApiError rejected(String error) { return new ApiError(422, obj("message", null, "error", error)); }
    static ApiError notFound(String what) { return new ApiError(404, obj("message", "not found", "error", what + " not found")); }
    static Map<String, Object> ok(Object data) { return obj("message", "successful", "data", data); }

    static Path filesDir() {
        String p = System.getProperty("stub.files");
        if (p != null) return Paths.get(p);
        return Files.isDirectory(Paths.get("files")) ? Paths.get("files") : Paths.get("stubs", "files");
    }

    private Main() {}
}
