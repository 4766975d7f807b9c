/*
 * Drives the running app under Robolectric against AppHarness's shared server, with `routes`
 * supplying each path's answer. Every test signs in, starts MainActivity and works the screens
 * through their views: the support chat and the payments list from the settings tab, and the
 * update sheet's download. The @Before method installs this class's three routes and the @After
 * method removes them, since the routes map is static and other test classes use it too. Tests
 * that change a route mid-test do so between UI steps, so the app's next request meets the new
 * answer. `dropDownload` is the only state shared between a route and a test.
 */
package ir.privitra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ir.privitra.app.AppHarness.bodies;
import static ir.privitra.app.AppHarness.prefs;
import static ir.privitra.app.AppHarness.requests;
import static ir.privitra.app.AppHarness.routes;
import static ir.privitra.app.AppHarness.shows;
import static ir.privitra.app.AppHarness.signedIn;
import static ir.privitra.app.AppHarness.start;
import static ir.privitra.app.AppHarness.texts;
import static ir.privitra.app.AppHarness.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.SearchFieldHolder;
import unnamed.UpdateDialogFragment;

/**
 * A student's support messages and payments from the settings tab, and the update sheet's download.
 * Run in StartTest's sandbox (the same graphics mode), so that both reach AppHarness's one server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SupportAndUpdateTest {
    /** While set, the server cuts off the update's download (OkHttp tries a dropped call twice). */
    private static volatile boolean dropDownload;

    /**
     * Runs once per class; the server, `routes`, `requests` and `bodies` are static in AppHarness,
     * so every test here shares them.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppHarness.startServer();
    }

    @Before
    public void answer() {
        // Empties the request record first, so the `requests` and `bodies` checks below see only
        // this test's calls.
        AppHarness.forgetRequests();
        // The list (a GET, no body) as StartTest answers it; a sent message gets its id.
        routes.put("/student/support", body -> body.isEmpty() ? StartTest.answer("/student/support")
                : "{\"message\":\"successful\",\"data\":{\"id\":9}}");
        routes.put("/student/payments", body -> "{\"message\":\"successful\",\"data\":{\"count\":0,\"per_page\":10,"
                + "\"current_page\":1,\"payments\":[]}}");
        // Throwing from the handler makes the server fail this call, which is how the update test
        // gets its failed first download.
        routes.put("/app/App.apk", body -> {
            if (dropDownload) {
                throw new IllegalStateException("the server stops mid-download");
            }
            return "an APK";
        });
    }

    @After
    public void forgetRoutes() {
        routes.remove("/student/support");
        routes.remove("/student/payments");
        routes.remove("/app/App.apk");
    }

    /** Opens a screen of the settings tab by its button. */
    private static Fragment openFromSettings(MainActivity activity, boolean support) throws InterruptedException {
        // The bottom-bar click only queues the navigation, so the main looper is idled before the
        // settings screen's binding is read.
        activity.findViewById(R.id.settingFragment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SearchFieldHolder settings = ((SettingFragment) current(activity)).binding;
        (support ? settings.button9 : settings.closeButton).performClick();
        Class<?> screen = support ? SupportFragment.class : PaymentsFragment.class;
        // Navigation to the chosen screen may finish later, so this polls until the shown fragment
        // has the expected class.
        waitFor(() -> screen.isInstance(current(activity)));
        return current(activity);
    }

    /**
     * The nav host's primary navigation fragment is the screen now on show; the tests cast it to
     * the screen they expect.
     */
    private static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainNavHostFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void aStudentsSentMessagesAreListedWithTheirStatus() throws Exception {
        signedIn();
        MainActivity activity = start();
        SupportFragment support = (SupportFragment) openFromSettings(activity, true);
        waitFor(() -> shows(activity, "hello"));

        // The pending label is expected only while this unreleased latch is set. The finally block
        // releases and clears it even when the wait fails, so later requests don't stay on it.
        AppHarness.held = new CountDownLatch(1);
        try {
            support.binding.messageInput.setText("\u06a9\u062a\u0627\u0628 \u0628\u0627\u0632 \u0646\u0645\u06cc\u200c\u0634\u0648\u062f");
            support.binding.actionButton.performClick();
            waitFor(() -> shows(activity, "(\u062f\u0631\u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644)"));
        } finally {
            AppHarness.held.countDown();
            AppHarness.held = null;
        }
        waitFor(() -> !shows(activity, "(\u062f\u0631\u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644)"));
        assertTrue(shows(activity, "\u06a9\u062a\u0627\u0628 \u0628\u0627\u0632 \u0646\u0645\u06cc\u200c\u0634\u0648\u062f"));
        // `bodies` is keyed by the full request path, with the /v1/api/student prefix, while
        // `routes` uses the short path.
        assertTrue(bodies.get("/v1/api/student/support").contains("\u06a9\u062a\u0627\u0628"));

        // The send button waits out the cool-down in its card, then takes the next message.
        assertFalse(support.binding.actionButton.isShown());
        // Right after a send, the cool-down view reads 10. Idling 11 seconds of main-looper time
        // takes it past the end, and the button shows again.
        assertEquals("10", ((TextView) activity.findViewById(2131363117)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(support.binding.actionButton.isShown());
        support.binding.messageInput.setText("second");
        support.binding.actionButton.performClick();
        // Index 2 is the second sent message, after the one listed item and the first sent
        // message. The test expects status 50 there, and the id 9 comes from the send route's
        // answer.
        waitFor(() -> shows(activity, "second") && support.adapter.messages.get(2).getStatus() == 50);
        assertEquals(Long.valueOf(9), support.adapter.messages.get(2).getId());

        // A message that the server refuses is marked failed, to be sent again.
        routes.put("/student/support", body -> {
            throw new AppHarness.Refusal(500, "");
        });
        // Another cool-down has to pass after the second send before the button takes "third".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        support.binding.messageInput.setText("third");
        support.binding.actionButton.performClick();
        // The refused message still joins the list as its fourth item, with status 40.
        waitFor(() -> support.adapter.messages.size() == 4 && support.adapter.messages.get(3).getStatus() == 40);
    }

    @Test
    public void noPaymentsShowTheEmptyCard() throws Exception {
        signedIn();
        // The first answer fails; the retry, after the student left the app and came back, loads.
        Function<String, String> empty = routes.get("/student/payments");
        routes.put("/student/payments", body -> {
            throw new AppHarness.Refusal(500, "");
        });
        // The controller is built directly rather than through start(), because the test needs it
        // to pause and resume the activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        PaymentsFragment payments = (PaymentsFragment) openFromSettings(activity, false);
        View retry = (View) payments.binding.actionButton;
        waitFor(retry::isShown);
        // The activity is paused and resumed while the failed state shows, and only then is the
        // working route restored and retry tapped.
        controller.pause().resume();
        routes.put("/student/payments", empty);
        AppHarness.tap(retry);
        waitFor(() -> shows(activity, activity.getString(R.string.payments_empty)));
        // The empty card alone could come from a cache, so the test also checks that the payments
        // request reached the server.
        assertTrue(requests.contains("/v1/api/student/payments"));
    }

    @Test
    public void theUpdateDownloadsToTheInstallStepAfterARetry() throws Exception {
        signedIn();
        // With `update_app` stored before start, MainActivity opens the sheet tagged
        // `ApplicationUpdateBottomSheet`, which the next lines fetch.
        prefs().edit().putInt("update_app", 7).commit();
        MainActivity activity = start();
        UpdateDialogFragment sheet = (UpdateDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("ApplicationUpdateBottomSheet");
        MaterialButton download = (MaterialButton) sheet.binding.secondaryButton;

        // The first download fails, and the test waits for the button's text to change to its
        // retry label.
        dropDownload = true;
        download.performClick();
        waitFor(() -> download.getText().toString().equals("\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f \u0628\u0631\u0627\u06cc \u062f\u0627\u0646\u0644\u0648\u062f"));

        // With the route answering again, the second click has to finish the download and open a
        // dialog that holds the expected label.
        dropDownload = false;
        download.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("\u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u062f\u0627\u0646\u0644\u0648\u062f\u0647\u0627"));
        // The check is "at least two" rather than exactly two, because the failed attempt may be
        // tried again before the retry click.
        assertTrue(requests.stream().filter("/app/App.apk"::equals).count() >= 2);
    }
}
