package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's way to the backend: {@link #service} turns each {@link StudentApi} method into an
 * HTTP request to the server that the address setting names, and answers on the main thread.
 * The code's own fixed addresses (pages, PDFs, downloads) on hosts under ".example" reach the
 * same server.
 */
public final class ApiClient {

    /** The system property that names the server; this machine's port 8080 when it is not set. */
    public static final String SERVER_PROPERTY = "privitra.server";

    public final OkHttpClient httpClient;
    public final Gson gson = new Gson();
    public final StudentApi service;

    public ApiClient() {
        this.httpClient = new OkHttpClient.Builder().addInterceptor(new ServerInterceptor()).build();
        Handler mainThread = new Handler(Looper.getMainLooper());
        this.service = StudentApiHandler.create(httpClient, HttpUrl.get(server() + "v1/api/"), gson, mainThread::post);
    }

    /** The server's address, ending in "/". */
    public static String server() {
        return System.getProperty(SERVER_PROPERTY, "http://127.0.0.1:8080/");
    }

    /**
     * A fixed address of the code, moved onto the server that the setting names when its host is
     * one of the code's own (".example"); any other address stays as it is.
     */
    public static String buildUrl(String url) {
        return ServerInterceptor.onServer(HttpUrl.get(url)).toString();
    }

    /**
     * The cache key of a request: a digest of the account's token, then what the request asks.
     * Keys that share a prefix after the digest belong to the same list of one account.
     */
    public static String cacheKey(String token, String request) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(String.valueOf(token).getBytes(StandardCharsets.UTF_8));
            StringBuilder key = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                key.append(String.format(Locale.US, "%02x", digest[i]));
            }
            return key.append(':').append(request).toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Today's date as it goes into cache keys, so that each day has its own entries. */
    public static String currentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** Moves requests for the code's own ".example" hosts onto the server. */
    static final class ServerInterceptor implements Interceptor {

        static HttpUrl onServer(HttpUrl url) {
            if (!url.host().endsWith(".example")) {
                return url;
            }
            HttpUrl server = HttpUrl.get(server());
            return url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            return chain.proceed(request.newBuilder().url(onServer(request.url())).build());
        }
    }
}
