package ir.privitra.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ApiClient;
import unnamed.AppContainer;

/**
 * What the app's tests share: one backend for all of them (the app keeps its API client, and so
 * the server's address, for the whole run), the start of MainActivity, and reading the screen.
 * A test class that uses it runs with NATIVE graphics as StartTest does: Robolectric gives a class
 * of another configuration a sandbox of its own, whose copy of this class the server never sees.
 */
final class AppHarness {
    static final List<String> requests = new CopyOnWriteArrayList<>();
    /** Each request's body, by its path (the last one). */
    static final Map<String, String> bodies = new ConcurrentHashMap<>();
    /** A test class's own answers, by the path's end (the longest that fits); StartTest.answer answers the rest. */
    static final Map<String, Function<String, String>> routes = new ConcurrentHashMap<>();
    /** While set, the server holds its answers until it counts down. */
    static volatile CountDownLatch held;

    private AppHarness() {
    }

    /**
     * Thrown by a route that refuses the request: the server answers with its status and body, or
     * with status 0 closes the connection unanswered.
     */
    static final class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String body) {
            super(body);
            this.status = status;
        }
    }

    /**
     * With -Dprivitra.server the stand-in of stubs/ (or any other), else one here that answers
     * each path as routes or StartTest.answer say. Started once; it lives as long as the run.
     */
    static synchronized void startServer() throws IOException {
        if (System.getProperty(ApiClient.SERVER_PROPERTY) != null) {
            return;
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            bodies.put(path, body);
            requests.add(path);
            CountDownLatch latch = held;
            if (latch != null) {
                try {
                    latch.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            boolean blocked = "Bearer blocked".equals(exchange.getRequestHeaders().getFirst("Authorization"));
            String key = "";
            for (String end : routes.keySet()) {
                if (path.endsWith(end) && end.length() > key.length()) {
                    key = end;
                }
            }
            Function<String, String> route = routes.get(key);
            int status = blocked ? 403 : 200;
            String text;
            try {
                text = blocked
                        ? "{\"message\":\"banned\",\"data\":{\"ban_code:\":3,\"your_phone_number:\":\"9120000000\",\"your_ip:\":\"10.0.0.9\"}}"
                        : route != null ? route.apply(body) : StartTest.answer(path);
            } catch (Refusal refusal) {
                if (refusal.status == 0) {
                    // No answer at all: the connection closes, as when the network fails.
                    exchange.close();
                    return;
                }
                status = refusal.status;
                text = refusal.getMessage();
            }
            byte[] answer = text.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        System.setProperty(ApiClient.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Forgets the requests, the cached answers and the locks of the test before. */
    static void forgetRequests() {
        requests.clear();
        bodies.clear();
        // The app keeps its API client, and so its cached answers, from test to test.
        AppContainer.getApiClient().invalidate(new String[] {""});
        // A load of the test before may still hold its key's lock: it waits to hand its answer to
        // the main looper, whose messages Robolectric drops between tests, so it never lets go, and
        // the same key's load would wait for it forever. Each test starts with no lock taken.
        try {
            Field loaders = ApiClient.class.getDeclaredField("loaders");
            loaders.setAccessible(true);
            ((Map<?, ?>) loaders.get(AppContainer.getApiClient())).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The server's side of a purchase with a code: the product's discount takes only the given code
     * (any other is refused with the error word) and its purchase answers unpaid with a pay page,
     * whose address this returns.
     */
    static String sells(int ppId, String code, String refusal, int discountId, long finalPrice) {
        routes.put("/discount/" + ppId, body -> {
            if (!body.contains("\"" + code + "\"")) {
                throw new Refusal(422, "{\"message\":\"The given data was invalid.\",\"error\":\"" + refusal + "\"}");
            }
            return "{\"message\":\"successful\",\"data\":{\"is_valid\":1,\"id\":" + discountId + ",\"final_price\":" + finalPrice + "}}";
        });
        String payPage = System.getProperty(ApiClient.SERVER_PROPERTY) + "pay/9";
        routes.put("/purchase/" + ppId, body -> "{\"message\":\"unpaid\",\"data\":{\"url\":\"" + payPage + "\",\"product\":null}}");
        return payPage;
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(
                RuntimeEnvironment.getApplication().getString(R.string.app_pref_file_key), 0);
    }

    /** A signed-in student of grade 10 who has seen the splash and sent the push token. */
    static void signedIn() {
        prefs().edit().putBoolean("showSplash", false).putInt("studentEdu", 10)
                .putString("student_token", "t").putString("fcm_token", "1x").commit();
    }

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Runs the main looper, its clock too, until the condition holds, while the HTTP answers come in. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A bound in real time that a busy, shared machine meets.
        Duration bound = Duration.ofSeconds(30);
        long end = System.nanoTime() + bound.toNanos();
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        if (!condition.getAsBoolean()) {
            // What each window shows, and the requests so far, say where the job stopped.
            List<String> shown = new ArrayList<>();
            for (String window : WindowManagerGlobal.getInstance().getViewRootNames()) {
                shown.addAll(texts(WindowManagerGlobal.getInstance().getRootView(window)));
            }
            throw new AssertionError("Not reached in " + bound.toSeconds() + " s; shown: " + shown + "; requests: " + requests);
        }
    }

    /**
     * Taps the view as a finger would: its scrolling parents bring it into sight, then a touch at
     * its middle, through its window, that the view (or the row around it that takes clicks) must
     * receive; a hidden, covered or disabled view fails.
     */
    static void tap(View view) {
        assertTrue(view + " is not shown", view.isShown());
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        View taker = view;
        while (!taker.isClickable() && taker.getParent() instanceof View) {
            taker = (View) taker.getParent();
        }
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        assertTrue(view + " lies off the screen", at[0] + view.getWidth() / 2 < screen.widthPixels
                && at[1] + view.getHeight() / 2 < screen.heightPixels);
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // A view in a scrolling container is pressed once the tap timeout has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 10));
        boolean pressed = taker.isPressed();
        long up = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view + " did not take the touch at " + x + "," + y, pressed);
    }

    static int destination(MainActivity activity) {
        return activity.navController.getCurrentDestination().getId();
    }

    /** Whether the activity's screen shows the text. */
    static boolean shows(MainActivity activity, String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    /** The root of the shown dialog that shows the text, or null. */
    static View dialogShows(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null) {
                return dialog.getWindow().getDecorView();
            }
        }
        return null;
    }

    /** The shown view under a view whose text is the given one, or null. */
    static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible texts under a view, top to bottom. */
    static List<String> texts(View root) {
        List<TextView> views = new ArrayList<>();
        collectTexts(root, views);
        views.sort((a, b) -> Integer.compare(top(a), top(b)));
        List<String> texts = new ArrayList<>();
        for (TextView view : views) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    static void printTexts(String title, View root) {
        System.out.println(title + ":");
        for (String text : texts(root)) {
            System.out.println("  " + text);
        }
    }

    private static void collectTexts(View view, List<TextView> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static int top(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }
}
