/*
 * Drives three whole flows through MainActivity against AppHarness's server: a free final exam
 * taken with a running countdown, then graded and saved; a locked exam's product bought after one
 * wrong discount code; and a words quiz answered from the words database. Each test signs in
 * through preferences, adds its routes, starts the activity and taps visible texts, with waitFor
 * covering every server round trip. @Before resets the harness and installs the exam routes.
 * @After removes every route any test here adds, so later classes on the shared server get the
 * default answers again.
 */
package ir.privitra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ir.privitra.app.AppHarness.bodies;
import static ir.privitra.app.AppHarness.destination;
import static ir.privitra.app.AppHarness.prefs;
import static ir.privitra.app.AppHarness.routes;
import static ir.privitra.app.AppHarness.signedIn;
import static ir.privitra.app.AppHarness.start;
import static ir.privitra.app.AppHarness.texts;
import static ir.privitra.app.AppHarness.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppSettings;
import unnamed.PdfStorage;

/**
 * A book's final exams taken timed, ended, graded and saved; and a words quiz whose right answers
 * count into its result sheet.
 */
@RunWith(RobolectricTestRunner.class)
// The sandbox StartTest runs in, so that both reach the one server of AppHarness and its routes.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FinalExamAndWordsTest {
    /**
     * Set by each test through start; roots and home read it.
     */
    private MainActivity activity;

    /**
     * Runs once per class; every call after the first returns without starting another server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppHarness.startServer();
    }

    @Before
    public void answer() {
        AppHarness.forgetRequests();
        // The notice of the grade's free exams was seen: it opens 800 ms of real time after the books
        // first load, over whatever shows then, which on a busy machine is a later dialog of a test.
        prefs().edit().putString("FreeFE" + AppSettings.userSuffix(), "A").commit();
        // Two questions worth 2.0 and 1.0 points, ids 41 and 42; the grading test's total of 1.5
        // and its saved body rest on these.
        routes.put("/finalexam/4/questions", body -> "{\"count\":2,\"questions\":[{\"id\":41,\"point\":2.0,\"question_number\":\"1\"},"
                + "{\"id\":42,\"point\":1.0,\"question_number\":\"2\"}]}");
        routes.put("/finalexam/save_result", body -> "{\"data\":null,\"message\":\"successful\"}");
    }

    @After
    public void forget() {
        // Removes routes that only some tests add; removing an absent key does nothing.
        routes.remove("/finalexam/4/questions");
        routes.remove("/finalexam/save_result");
        routes.remove("/student/profile");
        routes.remove("/finalexams/4");
        routes.remove("/productdialog/10");
        routes.remove("/discount/201");
        routes.remove("/purchase/201");
    }

    /**
     * The activity's window comes first and shown dialogs follow in order, so the last entry is
     * taken as the topmost.
     */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        return roots;
    }

    private static void collect(View view, String text, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        // getGlobalVisibleRect is stricter than isShown: a text scrolled entirely out of its
        // container is skipped.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.getGlobalVisibleRect(new Rect())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** Taps the text on screen, in the top dialog first, as a finger would: the nearest view up from it that takes a click. */
    private void tap(String text) throws InterruptedException {
        // The list is refilled on every poll, so it holds only the matches of the poll that
        // succeeded.
        List<View> found = new ArrayList<>();
        waitFor(() -> {
            found.clear();
            List<View> roots = roots();
            // Searches from the topmost root down and stops at the first root with a match, so a
            // dialog's text wins over the same text beneath it.
            for (int i = roots.size() - 1; i >= 0 && found.isEmpty(); i--) {
                collect(roots.get(i), text, found);
                // Matches with no clickable ancestor are dropped; AppHarness.tap would find no
                // view to press for them.
                found.removeIf(view -> clickable(view) == null);
            }
            return !found.isEmpty();
        });
        // Taps the first match in tree order within the chosen root.
        AppHarness.tap(found.get(0));
    }

    private static View clickable(View view) {
        // A TabLayout.TabView counts as clickable by type alone, even with no OnClickListener set.
        while (view != null && !view.hasOnClickListeners() && !(view instanceof TabLayout.TabView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    private DashboardFragment home() {
        // Throws ClassCastException while another fragment is the primary one in the nav host.
        return (DashboardFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainNavHostFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private boolean dialogShows(String text) {
        List<View> roots = roots();
        // Requires at least one dialog, and reads only the topmost root.
        return roots.size() > 1 && texts(roots.get(roots.size() - 1)).contains(text);
    }

    /**
     * The grading guide and timed guide flags are set beforehand, so no guide covers the taps.
     */
    @Test
    public void aStudentTakesABooksFreeExamTimedThenGradesAndSavesIt() throws Exception {
        signedIn();
        // The guides of the timed exam and of grading were seen before; the exam's PDF is downloaded.
        prefs().edit().putInt("hh1", 1).putInt("hh2", 1).commit();
        // The file is named after exam id 4. REPLACE_EXISTING lets reruns overwrite the copy left
        // by an earlier run.
        Files.copy(Path.of("stubs/files/final-exam.pdf"), Path.of(PdfStorage.directory, "4.pdf"), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        activity = start();
        ((BottomNavigationView) activity.getBinding().third).setSelectedItemId(R.id.finalExamTypeFragment);
        tap("Calculus");
        assertEquals(R.id.finalExamTabsFragment, destination(activity));
        tap("\u062e\u0631\u062f\u0627\u062f 1402");
        tap("\u0634\u0631\u0648\u0639 \u0627\u0645\u062a\u062d\u0627\u0646");
        assertEquals(R.id.showFinalExamFragment, destination(activity));
        // The timed exam: the PDF and the countdown, no grading buttons.
        TextView countdown = activity.findViewById(2131363153);
        waitFor(() -> countdown.isShown() && countdown.getText().toString().startsWith("120:"));
        assertFalse(activity.findViewById(2131362226).isShown());

        // Advancing the looper clock by 16 minutes moves the countdown from 120 to 104 (120 − 16),
        // which shows it runs on the main looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16));
        assertTrue(countdown.getText().toString().startsWith("104:"));
        AppHarness.tap(activity.findViewById(2131362034));
        tap("\u067e\u0627\u06cc\u0627\u0646 \u0627\u0645\u062a\u062d\u0627\u0646");
        tap("\u0627\u0644\u0627\u0646");
        // Grading: the first question's 2 points get 1, the second's 1 point gets 0.5.
        waitFor(() -> activity.findViewById(2131362226).isShown() && texts(activity.getWindow().getDecorView()).contains("\u0633\u0648\u0627\u0644 1/2"));
        tap("\u0627\u0641\u0632\u0648\u062f\u0646 \u06f1");
        tap("\u0628\u0639\u062f\u06cc");
        tap("\u0627\u0641\u0632\u0648\u062f\u0646 \u06f0\u066b\u06f5");
        tap("\u0628\u0639\u062f\u06cc");
        // 1 point for the first question plus 0.5 for the second gives the total of 1.5 that the
        // dialog must show.
        waitFor(() -> dialogShows("\u0646\u0645\u0631\u0647 \u06a9\u0644 (\u0645\u062c\u0645\u0648\u0639 \u0646\u0645\u0631\u0627\u062a) \u0634\u0645\u0627: 1.5"));
        tap("\u067e\u0627\u06cc\u0627\u0646 \u062a\u0635\u062d\u06cc\u062d");
        waitFor(() -> destination(activity) == R.id.finalExamTabsFragment && dialogShows("\u0630\u062e\u06cc\u0631\u0647 \u0634\u062f\u0647!"));
        // The recorded path carries the client's full prefix, unlike the route key
        // "/finalexam/save_result".
        String saved = bodies.get("/v1/api/student/finalexam/save_result");
        // Each grade is saved as id1 = question id and id2 = points given: 41 with 1.0, 42 with
        // 0.5.
        assertTrue(saved, saved.contains("{\"id1\":41,\"id2\":1.0}") && saved.contains("{\"id1\":42,\"id2\":0.5}"));
    }

    @Test
    public void aStudentBuysALockedExamsProductWithACode() throws Exception {
        signedIn();
        // access 0 with is_free 0 makes this exam locked. The route's key ends the request path,
        // so it overrides the default answer.
        routes.put("/finalexams/4", body -> "{\"access\":0,\"message\":\"successful\",\"data\":{\"final_exams\":[{\"book_id\":4,\"id\":4,"
                + "\"is_free\":0,\"month\":1,\"q_count\":3,\"duration\":120,\"year\":\"1402\"}]}}");
        // The four cards of the products dialog: pp_id, sku and price.
        StringBuilder cards = new StringBuilder();
        // Four cards, but only 201 gets discount and purchase routes from sells.
        for (String[] card : new String[][] {{"201", "fe_selected", "90000"}, {"202", "fe_general", "60000"}, {"203", "fe_full", "120000"}, {"204", "fe_exams", "80000"}}) {
            cards.append(cards.length() == 0 ? "" : ",").append("{\"pp_id\":").append(card[0]).append(",\"sku\":\"").append(card[1])
                    .append("\",\"original_price\":\"").append(card[2]).append("\",\"name\":\"\",\"is_direct_gateway\":1}");
        }
        String productList = "{\"message\":\"successful\",\"data\":{\"count\":4,\"products\":[" + cards + "]}}";
        routes.put("/productdialog/10", body -> productList);
        // The code FE10 takes product 201 from 90,000 to 81,000. Any other code gets 422 with the
        // word "Not Matched".
        String payPage = AppHarness.sells(201, "FE10", "Not Matched", 3, 81000);
        activity = start();
        ((BottomNavigationView) activity.getBinding().third).setSelectedItemId(R.id.finalExamTypeFragment);
        tap("Calculus");
        tap("\u062e\u0631\u062f\u0627\u062f 1402");
        // The locked exam opens its products; the specialised books' card costs 90,000.
        tap("90,000 \u062a\u0648\u0645\u0627\u0646");
        // Its words lie below the cards: the tap scrolls them into sight, as a finger does.
        View products = roots().get(roots().size() - 1);
        AppHarness.tap(AppHarness.find(products, "\u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u062f\u0627\u0631\u06cc\u062f\u061f"));
        EditText code = products.findViewById(2131362218);
        // The sheet scrolls to the field that the prompt focused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AppHarness.tap(code);
        // A wrong code first, so the refusal path and its message are exercised before the
        // accepted one.
        code.setText("PLAN50K");
        AppHarness.tap(AppHarness.find(products, "\u0627\u0639\u0645\u0627\u0644 \u06a9\u062f"));
        waitFor(() -> dialogShows("\u0627\u06cc\u0646 \u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0645\u062d\u0635\u0648\u0644 \u0642\u0627\u0628\u0644 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0646\u06cc\u0633\u062a."));
        code.setText("FE10");
        AppHarness.tap(AppHarness.find(products, "\u0627\u0639\u0645\u0627\u0644 \u06a9\u062f"));
        // The price in the dialog's text must match the final_price of 81000 given to sells.
        waitFor(() -> dialogShows("\u06a9\u062a\u0627\u0628\u200c\u0647\u0627\u06cc \u062a\u062e\u0635\u0635\u06cc: \u06f8\u06f1,\u06f0\u06f0\u06f0 \u062a\u0648\u0645\u0627\u0646"));
        AppHarness.tap(AppHarness.find(products, "\u0627\u062f\u0627\u0645\u0647\u0654 \u062e\u0631\u06cc\u062f"));
        // Buying leaves the app: the test waits until an activity launch is recorded.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The app appends the product id to the pay page the server returned.
        assertEquals(payPage + "?id=201", shadowOf(activity).getNextStartedActivity().getDataString());
        // The accepted code travels in the purchase body as "token".
        assertTrue(bodies.get("/v1/api/student/purchase/201").contains("\"token\":\"FE10\""));
    }

    @Test
    public void aStudentsRightQuizAnswersCountIntoTheResultSheet() throws Exception {
        signedIn();
        // Grade 7 overrides the 10 set by signedIn; the words-help flag keeps its guide from
        // covering the taps.
        prefs().edit().putInt("studentEdu", 7).putString("wordsHelp", "A").commit();
        // The profile agrees with grade 7, so profile data from the server cannot move the student
        // to another grade.
        routes.put("/student/profile", body -> "{\"id\":7,\"phone_number\":\"9121234567\",\"student\":{\"edu\":{\"id\":7,\"name\":\"9\"},\"edu_id\":7,\"user_id\":7}}");
        // The words database as the stand-in serves it, already downloaded.
        Base.database = null;
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(Path.of("stubs/files/words.zip")))) {
            // Skips entries until the wanted name; if the archive lacks it, getNextEntry returns
            // null and the loop throws NullPointerException.
            for (ZipEntry entry = zip.getNextEntry(); !entry.getName().equals("nahaie.sqlite"); entry = zip.getNextEntry()) {
            }
            // Copying from a ZipInputStream reads only the current entry's bytes.
            Files.copy(zip, Path.of(PdfStorage.storageDir, "nahaie.sqlite"), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        activity = start();
        // Grades up to the ninth show the words card on home.
        waitFor(() -> home().binding != null && home().binding.gradeNoticeCard.isShown());
        // The card is tapped directly, since it is found by binding rather than by its text.
        AppHarness.tap(home().binding.gradeNoticeCard);
        tap("\u0644\u063a\u0627\u062a \u0641\u0627\u0631\u0633\u06cc \u0646\u0647\u0645");
        tap("\u0622\u0632\u0645\u0648\u0646 \u0644\u063a\u0627\u062a");
        tap("\u062f\u0631\u0633 \u06f1");
        assertEquals(R.id.wordsQuizFragment, destination(activity));

        // Six words, six questions: all right but the third.
        for (int question = 0; question < 6; question++) {
            // The word under test is read from the screen, then looked up in the app's own
            // database for its meaning.
            String word = ((TextView) activity.findViewById(R.id.txtResultMeaning)).getText().toString();
            Cursor cursor = AppSettings.getDatabase().rawQuery("SELECT meaning FROM words WHERE word = ?", new String[] {word});
            assertTrue(cursor.moveToFirst());
            String meaning = cursor.getString(0);
            cursor.close();
            // Tests the options in order and taps the first that fits the rule below.
            for (int id : new int[] {R.id.shape_option1, R.id.shape_option2, R.id.shape_option3, R.id.shape_option4}) {
                TextView option = activity.findViewById(id);
                // The answer is right on every question except index 2. For question 2, the first
                // option whose text differs from the meaning is tapped; elsewhere, the option that
                // equals it.
                if (option.getText().toString().equals(meaning) != (question == 2)) {
                    AppHarness.tap(option);
                    break;
                }
            }
            // The last question (index 5) has no next step; the quiz is ended below instead.
            if (question < 5) {
                tap("\u0628\u0639\u062f\u06cc");
            }
        }
        tap("\u0627\u062a\u0645\u0627\u0645 \u0622\u0632\u0645\u0648\u0646");
        // Five right answers and one wrong (index 2) must both appear in the result sheet.
        waitFor(() -> dialogShows("5 \u062f\u0631\u0633\u062a") && dialogShows("1 \u063a\u0644\u0637"));
    }
}
