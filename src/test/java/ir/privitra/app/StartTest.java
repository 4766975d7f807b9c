/*
 * Drives MainActivity under Robolectric against the local server that AppHarness shares among test
 * classes. The server sends any path no route claims to answer here. Before each test,
 * forgetRequests empties the recorded requests and the API client's cache. Tests set their state
 * by writing preferences before start(), and a test that needs a path to fail adds a route and
 * removes it in a finally block, so later tests get the default answers again. Screens are awaited
 * with waitFor, which keeps advancing the main looper while HTTP answers arrive on the server
 * thread. The planning answers read two static flags that the add_task and done_task requests
 * flip, so the served day follows what the test did.
 */
package ir.privitra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ir.privitra.app.AppHarness.destination;
import static ir.privitra.app.AppHarness.printTexts;
import static ir.privitra.app.AppHarness.prefs;
import static ir.privitra.app.AppHarness.requests;
import static ir.privitra.app.AppHarness.signedIn;
import static ir.privitra.app.AppHarness.start;
import static ir.privitra.app.AppHarness.texts;
import static ir.privitra.app.AppHarness.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.provider.FirebaseInitProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.Call;

import unnamed.AppContainer;

/**
 * The start as the Android host runs it: MainActivity built to the resumed state, its splash and
 * the screen the splash leads to, and the first screens a student opens from there. The first
 * test is also the README's start command: it prints what the screen shows and writes
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    /**
     * Runs once per class; AppHarness.startServer returns early once the server property is set,
     * so several classes share one server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppHarness.startServer();
    }

    /** Whether the planning task of the test was added, and marked done. */
    private static volatile boolean taskAdded;
    /**
     * The server's handler thread writes both flags and the test thread reads them inside waitFor,
     * so they are volatile to make each write visible there.
     */
    private static volatile boolean taskDone;

    /** The server's answer to a path: a little of each screen's data. */
    static String answer(String path) {
        // Day ids are days since 1970-01-01.
        long today = java.time.LocalDate.now().toEpochDay();
        // Paths are matched by their end or by a /v1/api/student/... prefix, so ids inside the
        // path do not change the answer; the server consults AppHarness.routes first and calls
        // this only when no route end fits.
        if (path.endsWith("/login/check")) {
            return "{\"message\":\"successful\",\"data\":{\"stu_id\":\"7\",\"token\":\"t\"}}";
        } else if (path.startsWith("/v1/api/student/books/")) {
            return "{\"message\":\"successful\",\"data\":{\"books\":[{\"id\":4,\"edu_id\":10,\"is_general\":0,"
                    + "\"name\":\"Calculus\",\"image_url\":\"\",\"sum_q_count\":\"3\",\"exam_count\":1}]}}";
        } else if (path.startsWith("/v1/api/student/finalexams/")) {
            return "{\"access\":0,\"message\":\"successful\",\"data\":{\"final_exams\":[{\"book_id\":4,\"id\":4,"
                    + "\"is_free\":1,\"month\":1,\"q_count\":3,\"duration\":120,\"year\":\"1402\"}]}}";
        } else if (path.endsWith("/student/support")) {
            return "{\"message\":\"successful\",\"data\":{\"count\":1,\"per_page\":20,\"current_page\":1,\"product_comments\":"
                    + "[{\"id\":5,\"message\":\"hello\",\"role_id\":1,\"user_id\":7,\"created_at\":\"2026-12-15T01:52:15.198Z\"}]}}";
        } else if (path.endsWith("/student/profile")) {
            return "{\"id\":7,\"phone_number\":\"9121234567\",\"student\":{\"edu\":{\"id\":10,\"name\":\"12\"},\"edu_id\":10,\"user_id\":7}}";
        } else if (path.endsWith("/student/today")) {
            return "{\"today\":" + today + "}";
        } else if (path.startsWith("/v1/api/student/check_sub/")) {
            // active_to is a day id six days after today: with today at day 20000 it is 20006, so
            // the subscription stays active through the test.
            return "{\"message\":\"successful\",\"data\":{\"trail\":0,\"active_to\":" + (today + 6) + ",\"product\":\"1\"}}";
        } else if (path.endsWith("/planning/today_report")) {
            // Today's studies: 23 questions.
            return "[{\"id\":1,\"day_id\":" + today + ",\"time\":\"00:00:00\",\"question\":23,\"day\":{\"id\":" + today + "}}]";
        } else if (path.endsWith("/planning/today")) {
            // day_tasks stays empty until an add_task request has set taskAdded; after that it
            // holds one task whose is_done is 1 or 0 as taskDone says.
            return "{\"id\":1,\"student_week_id\":1,\"day_id\":" + today + ",\"total_studied\":\"00:00:00\",\"total_solved_question\":0,"
                    + "\"day_tasks\":[" + (taskAdded ? "{\"id\":2,\"task\":\"Algebra\",\"is_done\":" + (taskDone ? 1 : 0)
                    + ",\"student_task_type_id\":1,\"seasons\":[]}" : "") + "]}";
        } else if (path.endsWith("/planning/add_task")) {
            // Set from the server thread, so the next /planning/today answer includes the task.
            taskAdded = true;
            return "{\"message\":\"successful\",\"data\":{\"id\":2}}";
        } else if (path.endsWith("/planning/done_task")) {
            // Toggles rather than sets, so a second done_task request would report the task as not
            // done again.
            taskDone = !taskDone;
            return "{\"message\":\"successful\",\"data\":{\"id\":2}}";
        }
        // Unknown paths still get HTTP 200 from the harness, only with this body.
        return "{\"message\":\"404\"}";
    }

    @Before
    public void forgetRequests() {
        // The API client and its cache live for the whole run, so without this a test could see
        // the answers or requests of the one before.
        AppHarness.forgetRequests();
    }

    @Test
    public void aNewUserLandsWhereTheSplashLeads() throws Exception {
        // start() builds the activity to resumed and idles the main looper once.
        MainActivity activity = start();
        assertEquals(R.id.splashFragment, destination(activity));
        // Returns at once while no request has been recorded; otherwise it waits until the update
        // check has reached the server.
        waitFor(() -> requests.isEmpty() || requests.contains("/v1/api/check_update/app/6"));

        // The intro video has played to its end.
        VideoView video = activity.findViewById(2131363187);
        // Robolectric does not play the video, so the listener stored on the shadow is called by
        // hand with a null player.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        // The navigation that completion starts is posted to the main looper, so it runs only on
        // idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.homeFragment, destination(activity));

        System.out.println("Destination: " + activity.navController.getCurrentDestination());
        printTexts("Screen", activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                printTexts("Dialog", dialog.getWindow().getDecorView());
            }
        }
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; only with NATIVE graphics does draw put
        // real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    @Test
    public void withTheSplashOffTheStartGoesOnAtOnce() {
        prefs().edit().putBoolean("showSplash", false).commit();
        // With the splash skipped, start()'s single idle already reaches home, so no waitFor is
        // needed.
        assertEquals(R.id.homeFragment, destination(start()));
    }

    @Test
    public void aLoggedInUsersPushTokenIsSentOnce() throws Exception {
        // The test expects the token's leading 0 to become 1 once update_fcm succeeds, so the
        // second start sees it as sent.
        prefs().edit().putString("student_token", "t").putString("fcm_token", "0abc").commit();
        start();
        waitFor(() -> prefs().getString("fcm_token", "").equals("1abc"));
        start();
        // Waiting for the update check lets the second start reach its network step before the
        // update_fcm requests are counted.
        waitFor(() -> requests.contains("/v1/api/check_update/app/6"));
        // One request across both starts: the second start must not send the token again.
        assertEquals(1, requests.stream().filter("/v1/api/student/update_fcm"::equals).count());
    }

    @Test
    public void aBlockedStudentIsToldTheBlockAndTheTokenStaysUnsent() throws Exception {
        // The harness answers 403 with its ban body when the Authorization header is Bearer
        // blocked, which this token is expected to produce.
        prefs().edit().putString("student_token", "blocked").commit();
        start();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The ban body's phone number has ten digits; the dialog is expected to show it with a
        // leading zero.
        assertTrue(message.getText().toString().contains("09120000000"));
        // No fcm_token was stored before start, and a blocked student must not get one written.
        assertNull(prefs().getString("fcm_token", null));
    }

    @Test
    public void aPushTokenRefusedWithAnErrorPageTellsOfAnErrorAndStaysUnsent() throws Exception {
        prefs().edit().putString("student_token", "t").putString("fcm_token", "0abc").commit();
        // The route's key matches the end of the update_fcm path, and its HTML body cannot be
        // parsed as JSON.
        AppHarness.routes.put("/update_fcm", body -> {
            throw new AppHarness.Refusal(502, "<html><body>Bad Gateway</body></html>");
        });
        try {
            start();
            // Waits for a shown dialog with the same error text the sign-in test below expects.
            waitFor(() -> AppHarness.dialogShows("\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f!") != null);
        } finally {
            AppHarness.routes.remove("/update_fcm");
        }
        // The token keeps its leading 0, so a later start would try to send it again.
        assertEquals("0abc", prefs().getString("fcm_token", null));
    }

    @Test
    public void aStudentSignsInWithTheCodeTheServerSent() throws Exception {
        // As the host starts the manifest's providers: FirebaseApp, for the push token of the check.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "ir.privitra.app.firebaseinitprovider");
        // studentEdu is set while student_token is not, so the start counts as not signed in.
        prefs().edit().putBoolean("showSplash", false).putInt("studentEdu", 10).commit();
        MainActivity activity = start();
        // Navigates straight to the login screen instead of through home's controls.
        activity.navController.navigate(R.id.loginFragment);
        shadowOf(Looper.getMainLooper()).idle();
        // The footer's link opens the terms and privacy page.
        AppHarness.tap(AppHarness.find(activity.getWindow().getDecorView(), "\u0645\u0634\u0627\u0647\u062f\u0647 \u0642\u0648\u0627\u0646\u06cc\u0646 \u0648 \u062d\u0631\u06cc\u0645 \u062e\u0635\u0648\u0635\u06cc"));
        // The tap on the footer link must open a dialog before the dialog's button can be tapped.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AppHarness.tap(AppHarness.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "\u0628\u0633\u06cc\u0627\u0631 \u062e\u0648\u0628"));
        ((EditText) activity.findViewById(2131362247)).setText("09121234567");
        // Submitting the phone number sends a request; waitFor covers the answer and the move to
        // the code screen.
        activity.findViewById(2131362082).performClick();
        waitFor(() -> destination(activity) == R.id.loginCheckFragment);

        // A refusal with no body to read keeps the code screen and tells of an error.
        AppHarness.routes.put("/login/check", body -> {
            // An empty body gives the app nothing to read from the 422, which is the case under
            // test.
            throw new AppHarness.Refusal(422, "");
        });
        try {
            ((EditText) activity.findViewById(2131362251)).setText("11111");
            // Each performClick sends one login/check request with the code just typed.
            activity.findViewById(2131362099).performClick();
            waitFor(() -> AppHarness.dialogShows("\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f!") != null);
        } finally {
            // Removing the route lets the next submit get answer's login/check body, whose token
            // is t.
            AppHarness.routes.remove("/login/check");
        }
        assertEquals(R.id.loginCheckFragment, destination(activity));
        ((EditText) activity.findViewById(2131362251)).setText("12345");
        activity.findViewById(2131362099).performClick();
        waitFor(() -> destination(activity) == R.id.homeFragment);
        // t is the token in answer's login/check body, stored on success.
        assertEquals("t", prefs().getString("student_token", null));
        assertTrue(requests.contains("/v1/api/student/login/check"));
    }

    @Test
    public void aCallInFlightIsCancelledWhenItsScreenGoes() throws Exception {
        // While the latch is set, the server records each request and then holds its answer, so
        // the update check stays in flight.
        AppHarness.held = new CountDownLatch(1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The path is added to requests before the latch is awaited, so the wait ends while the
        // answer is still held.
        waitFor(() -> requests.contains("/v1/api/check_update/app/6"));
        // The registry keeps calls by key; the first call under this key is the update check just
        // sent.
        Call call = AppContainer.getCallRegistry().calls.get("MainActivity-app-update").iterator().next();
        controller.pause().stop().destroy();
        // Destroying the activity must cancel the call even though the server has not yet
        // answered.
        assertTrue(call.isCanceled());
        // Counting down first releases the held handler thread; clearing the field afterwards
        // keeps later tests' requests from being held.
        AppHarness.held.countDown();
        AppHarness.held = null;
    }

    @Test
    public void theStudyAndExamScreensListTheGradesBooks() throws Exception {
        signedIn();
        MainActivity activity = start();
        activity.navController.navigate(R.id.newStudyFragment);
        // The book list comes over HTTP, so its text appears only after some looper turns.
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("Calculus"));
        // The exam screen lists the book and, above it, its grade's section ("dedicated ...").
        activity.navController.navigate(R.id.newExamOrQuizFragment);
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("Calculus")
                && texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("\u0627\u062e\u062a\u0635\u0627\u0635\u06cc")));
    }

    @Test
    public void aBooksFinalExamsAreListed() throws Exception {
        signedIn();
        MainActivity activity = start();
        Bundle book = new Bundle();
        book.putInt("book_id", 4);
        book.putString("book_name", "Calculus");
        book.putInt("edu_id", 10);
        // The bundle keys are the arguments the final exams screen is given.
        activity.navController.navigate(R.id.finalExamTabsFragment, book);
        // 1402 is the year in answer's final exam entry.
        waitFor(() -> texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.endsWith("1402")));
    }

    @Test
    public void aStudentsSupportMessagesAreListed() throws Exception {
        signedIn();
        MainActivity activity = start();
        activity.navController.navigate(R.id.supportFragment);
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("hello"));
    }

    @Test
    public void aStudentAddsTodaysTaskAndMarksItDone() throws Exception {
        signedIn();
        MainActivity activity = start();
        // The add button is awaited until shown because home fills in after today's plan has
        // loaded.
        waitFor(() -> activity.findViewById(2131362024) != null && activity.findViewById(2131362024).isShown());
        // Home's report: each chart with its columns of values below it (today's 23 questions last).
        waitFor(() -> AppHarness.find(activity.findViewById(2131362738), "\u06f2\u06f3") != null);
        // Both charts must be visible, not only the column that holds today's value.
        assertTrue(activity.findViewById(2131362735).isShown() && activity.findViewById(2131362737).isShown());
        // A width above zero shows the value was laid out, not just added to the tree.
        assertTrue(AppHarness.find(activity.findViewById(2131362738), "\u06f2\u06f3").getWidth() > 0);
        // tap presses through the window, so a covered or off-screen button fails here.
        AppHarness.tap(activity.findViewById(2131362024));
        // The type field's choices come from the server; its adapter is awaited before one is
        // picked.
        waitFor(() -> activity.findViewById(2131362914) != null
                && ((AutoCompleteTextView) activity.findViewById(2131362914)).getAdapter() != null);
        AutoCompleteTextView type = activity.findViewById(2131362914);
        // false keeps setText from filtering the list; the item click is then sent by hand, since
        // setText does not fire it.
        type.setText(type.getAdapter().getItem(1).toString(), false);
        type.getOnItemClickListener().onItemClick(null, type, 1, 1);
        ((EditText) activity.findViewById(2131362200)).setText("Algebra");
        // Saving sends add_task, which sets taskAdded, so home's reload of today lists Algebra.
        activity.findViewById(2131362092).performClick();
        // Back on home, today's list shows the new task.
        waitFor(() -> destination(activity) == R.id.homeFragment
                && texts(activity.getWindow().getDecorView()).contains("Algebra"));
        assertTrue(requests.contains("/v1/api/student/planning/add_task"));

        View done = activity.findViewById(2131362097);
        done.performClick();
        // Waiting for the request first separates a click that sent nothing from a slow redraw.
        waitFor(() -> requests.contains("/v1/api/student/planning/done_task"));
        // taskDone is true only after an odd number of done_task requests, here the one click.
        waitFor(() -> taskDone && texts(activity.getWindow().getDecorView()).contains("\u06f1\u06f0\u06f0\u066a"));
    }

    @Test
    public void withoutANetworkHomeOffersToLoadTodaysPlanAgain() throws Exception {
        String message = "\u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f \u0648 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.";
        signedIn();
        // Status 0 makes the server close the connection unanswered, as when the network fails.
        AppHarness.routes.put("/planning/today", body -> {
            throw new AppHarness.Refusal(0, "");
        });
        MainActivity activity = start();
        try {
            waitFor(() -> AppHarness.shows(activity, message));
        } finally {
            // The route is removed before the retry, so the retry gets answer's day.
            AppHarness.routes.remove("/planning/today");
        }
        // Its retry loads the day once the server answers.
        AppHarness.tap(activity.findViewById(2131362074));
        // The retry must both clear the message and bring back the add button.
        waitFor(() -> !AppHarness.shows(activity, message) && activity.findViewById(2131362024).isShown());
    }

    @Test
    public void aStoredUpdateAboveSixForcesTheSheetAndSixOrLessIsForgotten() {
        // A stored version above six must show the update sheet at once, with no server request.
        prefs().edit().putInt("update_app", 7).commit();
        // start() has idled the main looper, so the sheet's fragment transaction has already run.
        DialogFragment sheet = (DialogFragment) start().getSupportFragmentManager()
                .findFragmentByTag("ApplicationUpdateBottomSheet");
        assertNotNull(sheet);
        assertTrue(sheet.requireArguments().getBoolean("force_update"));

        // At six or below the stored value is dropped and no sheet is shown.
        prefs().edit().putInt("update_app", 6).commit();
        assertNull(start().getSupportFragmentManager().findFragmentByTag("ApplicationUpdateBottomSheet"));
        assertEquals(-1, prefs().getInt("update_app", -1));
        // Checked right after start() with no waitFor, so it covers the requests that reached the
        // server by then.
        assertTrue(requests.isEmpty());
    }
}
