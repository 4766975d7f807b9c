/*
 * Builds one HTTP stack for the app: OkHttp with an interceptor that moves requests for hosts
 * ending in .example onto the server, and Retrofit on top with Gson and main-thread callbacks.
 * Screen calls go through cachedCall, which pairs a cache key and a policy with a deferred network
 * fetcher, a per-key mutex, the shared memory map and the database DAO. invalidate removes entries
 * from both layers by key prefix. Keys begin with a token digest, so a prefix can target the lists
 * of one account.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.room.Room;

import com.google.gson.Gson;

import ir.privitra.app.Base;
import ir.privitra.app.data.cache.AppCacheDatabase;
import ir.privitra.app.model.res.BooksRes;
import ir.privitra.app.model.res.StudentProfileRes;
import ir.privitra.app.model.res.SupportMessageRes;
import ir.privitra.app.model.res.UpdateApplicationRes;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's way to the backend: {@link #service} turns each {@link StudentApi} method into an
 * HTTP request to the server that the address setting names, and answers on the main thread.
 * The code's own fixed addresses (pages, PDFs, downloads) on hosts under ".example" reach the
 * same server. Answers that screens show are kept in the cache (memory and AppCacheDatabase)
 * under keys made by {@link #cacheKey}, and a call that changes them drops those keys.
 */
public final class ApiClient {

    /** The system property that names the server; this machine's port 8080 when it is not set. */
    public static final String SERVER_PROPERTY = "privitra.server";

    public final OkHttpClient httpClient;
    public final StudentApi service;
    public final Gson gson = new Gson();
    /**
     * Shared with every CachedCall, so invalidating here also reaches the answers those calls keep
     * in memory.
     */
    private final ConcurrentHashMap<String, CachedValue> memoryCache = new ConcurrentHashMap<>();
    /**
     * One mutex per key, created on first use and kept for the client's life, so concurrent loads
     * of a key take turns.
     */
    private final ConcurrentHashMap<String, Mutex> loaders = new ConcurrentHashMap<>();
    /**
     * Filled on first use, under the synchronized cacheDao method.
     */
    private CacheDao cacheDao;

    public ApiClient() {
        // The interceptor sits on the client, so both Retrofit calls and any direct use of
        // httpClient are rewritten.
        this.httpClient = new OkHttpClient.Builder().addInterceptor(new ServerInterceptor()).build();
        Handler mainThread = new Handler(Looper.getMainLooper());
        // The server property is read once, for this base URL, so changing it later does not move
        // these calls. The callback executor posts each answer to the main looper, so callbacks
        // may touch views.
        this.service = new Retrofit.Builder().client(httpClient).baseUrl(HttpUrl.get(server() + "v1/api/"))
                .addConverterFactory(GsonConverterFactory.create(gson)).callbackExecutor(mainThread::post).build()
                .create(StudentApi.class);
    }

    /** The cache database's DAO, opened on first use. */
    private synchronized CacheDao cacheDao() {
        // Synchronized, so two threads using this client for the first time build neither two
        // databases nor two DAOs here.
        if (cacheDao == null) {
            if (AppCacheDatabase.INSTANCE == null) {
                // The database is kept in the static INSTANCE, so another client finds it already
                // built.
                AppCacheDatabase.INSTANCE = Room.databaseBuilder(Base.instance, AppCacheDatabase.class, "api_cache.db").build();
            }
            cacheDao = AppCacheDatabase.INSTANCE.getCacheDao();
        }
        return cacheDao;
    }

    /**
     * A call whose answer is cached under key: the policy says when the cached answer is shown and
     * when the network is asked; fetcher makes the network call. Loads of one key run one at a time.
     */
    public CachedCall cachedCall(String key, Type type, CachePolicy policy, Function0 fetcher) {
        // computeIfAbsent is atomic on the concurrent map, so every call for one key gets the same
        // mutex.
        Mutex loader = loaders.computeIfAbsent(key, k -> MutexKt.Mutex(false));
        return new CachedCall(key, type, policy, fetcher, cacheDao(), gson, new CacheConfig(), memoryCache, loader);
    }

    /** The call, made to drop the cached answers under the keys (prefixes) once it succeeds. */
    public <T> CallHandle<T> invalidateOnSuccess(Call<T> call, String... keys) {
        return new CallHandle<>(call, this, keys);
    }

    /** Drops the cached answers whose keys start with any of the prefixes. */
    public void invalidate(String[] prefixes) {
        for (String prefix : prefixes) {
            // Example: a prefix made by cacheKey(token, "support:") drops support:1, support:2 and
            // the other pages of that account only, from memory and then from the database.
            memoryCache.keySet().removeIf(key -> key.startsWith(prefix));
            cacheDao().deleteByPrefix(prefix);
        }
    }

    /*
     * The calls of the screens. The last int of each is the bit mask of the parameters that the
     * caller leaves at their defaults; every parameter it names has no other default here.
     */

    /** Asks the server whether this version of the app has an update; never from the cache. */
    public static CachedCall fetchAppUpdate(ApiClient client) {
        int version;
        try {
            // versionCode is read from the app's own package info.
            version = Base.instance.getPackageManager().getPackageInfo(Base.instance.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package is not expected to fail, so the checked exception
            // is turned into an unchecked one.
            throw new IllegalStateException(e);
        }
        // The fixed key holds no token, so one entry serves every account.
        return client.cachedCall("app-update", UpdateApplicationRes.class, AlwaysFresh.INSTANCE,
                () -> client.service.checkAppUpdate(version));
    }

    /** A page of the student's support messages. */
    public static CachedCall getSupportMessages(ApiClient client, String token, int page, int defaults) {
        // The page number is part of the key, so each page is cached separately, and all pages
        // share the support: prefix for invalidation.
        return client.cachedCall(cacheKey(token, "support:" + page), SupportMessageRes.class, NeverFresh.INSTANCE,
                () -> client.service.getSupportMessages(token, page));
    }

    /** The student's profile. */
    public static CachedCall createCachedCall(ApiClient client, String token, int defaults) {
        // One profile entry per account, under that account's token digest.
        return client.cachedCall(cacheKey(token, "profile"), StudentProfileRes.class, NeverFresh.INSTANCE,
                () -> client.service.getProfile(token));
    }

    /** The books of a grade (edus), first page, of every type. */
    public static CachedCall fetchStudies(ApiClient client, String edus, int defaults) {
        return client.cachedCall(cacheKey("", "books:" + edus), BooksRes.class, NeverFresh.INSTANCE,
                () -> client.service.getBooks(edus, 0, 0, 1));
    }

    /** What the student has already studied today, with its times. */
    public static Call getChaptersRequest(ApiClient client, String token) {
        // Not cached: the raw call is returned, so every use asks the network.
        return client.service.getTodayDurations(token);
    }

    /** The seasons (chapters) of a book. */
    public static Call getChaptersForBookRequest(ApiClient client, int bookId) {
        // Also uncached and returned as a raw call.
        return client.service.getBookSeasons(bookId, 1);
    }

    /** The server's address, ending in "/". */
    public static String server() {
        // Read on every call, so the interceptor and buildUrl pick up a changed property.
        return System.getProperty(SERVER_PROPERTY, "http://127.0.0.1:8080/");
    }

    /**
     * A fixed address of the code, moved onto the server that the setting names when its host is
     * one of the code's own (".example"); any other address stays as it is.
     */
    public static String buildUrl(String url) {
        // Uses the same rewrite as the interceptor, so addresses built in code and requests sent
        // agree on the server.
        return ServerInterceptor.onServer(HttpUrl.get(url)).toString();
    }

    /**
     * The cache key of a request: a digest of the account's token, then what the request asks.
     * Keys that share a prefix after the digest belong to the same list of one account.
     */
    public static String cacheKey(String token, String request) {
        // The first 8 bytes of the digest, in hex.
        return PlanningAccessStore.getAccessKey(token).substring(0, 16) + ":" + request;
    }

    /** Today's date as it goes into cache keys, so that each day has its own entries. */
    public static String currentDate() {
        return PlanningAccessStore.todayKey();
    }

    /** Moves requests for the code's own ".example" hosts onto the server. */
    static final class ServerInterceptor implements Interceptor {

        static HttpUrl onServer(HttpUrl url) {
            // Any other host passes through as it is, including the server's own.
            if (!url.host().endsWith(".example")) {
                return url;
            }
            HttpUrl server = HttpUrl.get(server());
            // Only scheme, host and port change, while path and query stay, so a path /files/a.pdf
            // on a .example host keeps that path on the server.
            return url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The request is rebuilt only to swap the URL; newBuilder keeps its method, headers
            // and body.
            return chain.proceed(request.newBuilder().url(onServer(request.url())).build());
        }
    }
}
