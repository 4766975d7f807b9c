/*
 * Robolectric tests that drive the study log flows through the UI: a study with chapters, an exam
 * of two books, an exam's analysis, a study's draft and a plan's purchase with a discount code.
 * Views are found by text and tapped, and click then settles the screen with 40 short rounds of
 * sleeping and idling. The @Before routes, plus those a test puts, answer the app's requests, and
 * the asserts read the JSON body the app sent from bodies. pickHour sets and confirms one time
 * sheet, details fills a chapter, popup finds the newest dropdown window, and all flattens the
 * view tree for searches.
 */
package ir.privitra.app;

import static ir.privitra.app.AppHarness.find;
import static ir.privitra.app.AppHarness.bodies;
import static ir.privitra.app.AppHarness.destination;
import static ir.privitra.app.AppHarness.dialogShows;
import static ir.privitra.app.AppHarness.requests;
import static ir.privitra.app.AppHarness.routes;
import static ir.privitra.app.AppHarness.shows;
import static ir.privitra.app.AppHarness.signedIn;
import static ir.privitra.app.AppHarness.start;
import static ir.privitra.app.AppHarness.tap;
import static ir.privitra.app.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.SavedNavState;

/** The study log's jobs: recording a study with its chapters, an exam of its books, the exam's analysis, a study's draft, the purchase of a plan. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudyLogTest {
    @BeforeClass
    public static void startServer() throws Exception {
        AppHarness.startServer();
    }

    @Before
    public void answer() {
        AppHarness.forgetRequests();
        // Every test gets two chapters, ids 11 and 12, which the study test expects in its sent
        // body; an empty list of today's durations; and a successful new_study answer.
        routes.put("/seasons", body -> "{\"message\":\"successful\",\"data\":{\"count\":2,\"per_page\":50,\"current_page\":\"1\","
                + "\"books\":[{\"id\":11,\"name\":\"Sets\"},{\"id\":12,\"name\":\"Reals\"}]}}");
        routes.put("/today_durations_only", body -> "[]");
        routes.put("/planning/new_study", body -> "{\"message\":\"successful\",\"data\":{\"id\":3}}");
    }

    @After
    public void forget() {
        // The routes are static, so this drops every route a test put, before the next test runs.
        routes.clear();
    }

    /** Sets the time sheet's hour and minute 0 and confirms them. */
    private static void pickHour(int hour) throws Exception {
        // Only a showing dialog with a NumberPicker in its tree counts, so a sheet without wheels
        // does not end the wait.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && all(d.getWindow().getDecorView()).stream().anyMatch(NumberPicker.class::isInstance)));
        for (Dialog sheet : ShadowDialog.getShownDialogs()) {
            if (sheet.isShowing()) {
                View root = sheet.getWindow().getDecorView();
                int at = 0;
                for (View view : all(root)) {
                    if (view instanceof NumberPicker) {
                        ((NumberPicker) view).setValue(at++ == 0 ? hour : 0);
                    }
                }
                click(root, "\u062a\u0623\u06cc\u06cc\u062f");
                // Only the first showing sheet is set and confirmed. Returning here leaves a sheet
                // that the confirm opens to the next call, which is why pickHour(1) is followed by
                // pickHour(2).
                return;
            }
        }
    }

    /** Taps the text's view, as a finger would: the view, or the row around it, takes the touch. */
    private static void click(View root, String label) throws Exception {
        // Unlike FirstStepsTest's click, this goes through tap rather than performClick.
        tap(find(root, label));
        // The screen settles: its pages scroll, its sheets open.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(10);
            // Each round sleeps 10 ms of real time, so other threads' work can post back, and
            // moves the looper 10 ms; 40 rounds give 400 ms of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** A signed-in student starts a study of Calculus from home and sets its time from 01:00 to 02:00. */
    private static MainActivity studyFromOneToTwo() throws Exception {
        signedIn();
        MainActivity activity = start();
        View screen = activity.getWindow().getDecorView();
        waitFor(() -> find(screen, "\u062b\u0628\u062a \u0645\u0637\u0627\u0644\u0639\u0647") != null);
        // The study button lists the grade's books; picking Calculus opens the add-study screen.
        click(screen, "\u062b\u0628\u062a \u0645\u0637\u0627\u0644\u0639\u0647");
        waitFor(() -> shows(activity, "Calculus"));
        click(screen, "Calculus");
        waitFor(() -> destination(activity) == R.id.addStudyFragment);
        // The start sheet comes first and leads on to the end sheet: 01:00, then 02:00.
        pickHour(1);
        pickHour(2);
        return activity;
    }

    /** The study's time is set: its continue button leads to the book's chapters, these are picked, and it leads on to their details. */
    private static void toDetails(MainActivity activity, String... chapters) throws Exception {
        View next = activity.findViewById(2131362007);
        // The same view under this numeric id is tapped twice: first from the times to the chapter
        // list, then, with the chapters picked, on to their details.
        tap(next);
        // chapters[0] must exist, so callers pass at least one chapter name.
        waitFor(() -> shows(activity, chapters[0]));
        for (String chapter : chapters) {
            click(activity.getWindow().getDecorView(), chapter);
        }
        tap(next);
        waitFor(() -> destination(activity) == R.id.flowDetailFragment);
    }

    @Test
    public void aStudentRecordsAStudyOfTwoChapters() throws Exception {
        MainActivity activity = studyFromOneToTwo();
        View screen = activity.getWindow().getDecorView();
        // The start's row opens the start's sheet, which leads on to the end's.
        tap(activity.findViewById(R.id.manualStartText));
        assertTrue(dialogShows("\u0632\u0645\u0627\u0646 \u0634\u0631\u0648\u0639 \u0645\u0637\u0627\u0644\u0639\u0647") != null);
        pickHour(1);
        pickHour(2);
        // The named cards switch between the timer and the times.
        click(screen, "\u062a\u0627\u06cc\u0645\u0631");
        // In timer mode the start timer button shows and the manual start row is hidden.
        assertTrue(activity.findViewById(R.id.startTimerButton).isShown() && !activity.findViewById(R.id.manualStartText).isShown());
        click(screen, "\u062b\u0628\u062a \u062f\u0633\u062a\u06cc \u0632\u0645\u0627\u0646");
        toDetails(activity, "Sets", "Reals");
        // Both chapters get the same details; the next button is pressed only after the first one.
        for (int chapter = 0; chapter < 2; chapter++) {
            details(screen, false);
            if (chapter == 0) {
                click(screen, "\u0628\u0639\u062f\u06cc");
            }
        }
        click(screen, "\u062b\u0628\u062a \u0645\u0637\u0627\u0644\u0639\u0647");
        waitFor(() -> bodies.containsKey("/v1/api/student/planning/new_study"));
        String sent = bodies.get("/v1/api/student/planning/new_study");
        // The sent body must hold both chapter ids from the seasons answer, 11 and 12.
        assertTrue(sent, sent.contains("11") && sent.contains("12"));
        waitFor(() -> dialogShows("\u0645\u0637\u0627\u0644\u0639\u0647 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f.") != null);
    }

    @Test
    public void aStudentRecordsAnExamOfTwoBooks() throws Exception {
        // This route's path joins the edu ids 8, 9 and 10 with dashes; it answers two books of edu
        // 10, ids 4 and 5.
        routes.put("/books/8-9-10", body -> "{\"message\":\"successful\",\"data\":{\"books\":[{\"id\":4,\"edu_id\":10,\"is_general\":0,"
                + "\"name\":\"Calculus\"},{\"id\":5,\"edu_id\":10,\"is_general\":0,\"name\":\"Physics\"}]}}");
        routes.put("/planning/new_exam", body -> "{\"message\":\"successful\",\"data\":{\"id\":7}}");
        signedIn();
        MainActivity activity = start();
        View screen = activity.getWindow().getDecorView();
        waitFor(() -> find(screen, "\u062b\u0628\u062a \u0622\u0632\u0645\u0648\u0646") != null);
        click(screen, "\u062b\u0628\u062a \u0622\u0632\u0645\u0648\u0646");
        waitFor(() -> shows(activity, "Physics"));
        click(screen, "Calculus");
        click(screen, "Physics");
        click(screen, "\u0627\u062f\u0627\u0645\u0647");
        waitFor(() -> destination(activity) == R.id.singleBookExamFragment);
        // The exam fragment sits two fragment managers deep, so its binding is reached through
        // both primary navigation fragments.
        SingleBookExamFragment exam = (SingleBookExamFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // The timer's mode before any start: nothing to stop.
        tap(exam.binding.cardTimerMode);
        assertFalse(exam.binding.btnStopTimer.isShown());
        // Manual mode opens the start sheet and then the end sheet.
        tap(exam.binding.cardManualMode);
        pickHour(1);
        pickHour(2);
        // btnSubmit is pressed twice: after the times, then after content, name, question type and
        // source; the assertion checks the body that is sent.
        tap(exam.binding.btnSubmit);
        // The content's and the source's lists open from their arrows.
        tap(exam.binding.contentInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon));
        click(popup(), "\u06a9\u0644 \u0646\u06cc\u0645\u200c\u0633\u0627\u0644 \u0627\u0648\u0644");
        exam.binding.nameInput.setText("Mid");
        // The first child of the question type group is tapped.
        tap(exam.binding.questionTypeGroup.getChildAt(0));
        tap(exam.binding.sourceInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon));
        click(popup(), "\u06a9\u062a\u0627\u0628 \u062f\u0631\u0633\u06cc");
        tap(exam.binding.btnSubmit);
        waitFor(() -> bodies.containsKey("/v1/api/student/planning/new_exam"));
        String sent = bodies.get("/v1/api/student/planning/new_exam");
        // items holds one id2 for each picked book, in the order picked: 4, then 5.
        assertTrue(sent, sent.contains("\"items\":[{\"id2\":4},{\"id2\":5}]") && sent.contains("\"name\":\"Mid\""));
        waitFor(() -> dialogShows("\u0622\u0632\u0645\u0648\u0646 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f.") != null);
    }

    /** A signed-in student opens the study log's analysis of the exam "Mid" of two books, of the given type. */
    private static MainActivity analysisOfMid(int examType) throws Exception {
        // The week holds one exam duration, id 9, from 01:00 to 02:00, with exam 7 named Mid. The
        // exam route answers exam 7 with the given exam_type and books 4 and 5.
        routes.put("/planning/c_w_report", body -> "[]");
        routes.put("/planning/quizes_exams", body -> "{\"message\":\"successful\",\"data\":{\"count\":1,\"weeks\":[{\"id\":1,\"day_durations\":["
                + "{\"id\":9,\"student_week_day_id\":1,\"day_duration_type_id\":3,\"from\":\"01:00\",\"to\":\"02:00\",\"created_at\":\"2026-12-15 10:00:00\","
                + "\"exam_duration\":{\"id\":7,\"student_day_duration_id\":9,\"analysis_count\":0,\"name\":\"Mid\",\"created_at\":\"2026-12-15 10:00:00\"}}]}]}}");
        routes.put("/planning/exam/7", body -> "{\"id\":7,\"student_day_duration_id\":9,\"exam_type\":" + examType + ",\"is_one_book\":0,\"exam_content_type\":2,"
                + "\"study_source_id\":1,\"name\":\"Mid\",\"analysis_count\":0,\"exam_books\":[{\"id\":21,\"book_id\":4,\"book\":{\"id\":4,\"name\":\"Calculus\"}},"
                + "{\"id\":22,\"book_id\":5,\"book\":{\"id\":5,\"name\":\"Physics\"}}]}");
        routes.put("/planning/new_exam_analysis", body -> "{\"message\":\"successful\",\"data\":{\"id\":7}}");
        signedIn();
        MainActivity activity = start();
        View screen = activity.getWindow().getDecorView();
        waitFor(() -> find(screen, "\u062b\u0628\u062a \u0622\u0632\u0645\u0648\u0646") != null);
        // The study log item of the bottom bar is tapped by id once home has loaded.
        tap(activity.findViewById(R.id.darslogFragment));
        // The study log's buttons take clicks once the access check has answered and its panel is gone.
        waitFor(() -> activity.findViewById(R.id.accessLayout) != null && !activity.findViewById(R.id.accessLayout).isShown()
                && find(screen, "\u062a\u062d\u0644\u06cc\u0644 \u0622\u0632\u0645\u0648\u0646\u200c\u0647\u0627") != null);
        click(screen, "\u062a\u062d\u0644\u06cc\u0644 \u0622\u0632\u0645\u0648\u0646\u200c\u0647\u0627");
        waitFor(() -> shows(activity, "Mid"));
        // Clicking Mid opens its analysis, where the time sheets follow.
        click(screen, "Mid");
        return activity;
    }

    @Test
    public void aStudentAnalysesAnExamOfTwoBooks() throws Exception {
        // With exam_type 1 the analysis shows per-book fields, which are filled below.
        MainActivity activity = analysisOfMid(1);
        View screen = activity.getWindow().getDecorView();
        pickHour(1);
        pickHour(2);
        // Each figure: a value from the list that its field opens, then its plus button.
        int[] figures = {4, 3, 1, 3, 2, 1};
        int at = 0;
        for (View view : all(screen)) {
            if (view instanceof AutoCompleteTextView && view.isShown() && ((TextView) view).getHint() == null) {
                tap(view);
                // The list pick is one below the figure and the plus tap adds one, so the sent
                // value equals the figure: for the first field 3 is picked and 4 is sent. More
                // than six matching fields would run past the array.
                click(popup(), String.valueOf(figures[at++] - 1));
                ViewGroup line = (ViewGroup) view.getParent();
                // The plus button is taken as the last child of the field's row.
                tap(line.getChildAt(line.getChildCount() - 1));
            }
        }
        click(screen, "\u062b\u0628\u062a \u062a\u062d\u0644\u06cc\u0644");
        waitFor(() -> bodies.containsKey("/v1/api/student/planning/new_exam_analysis"));
        String sent = bodies.get("/v1/api/student/planning/new_exam_analysis");
        // Each book's numbers are sent as strings under its book id, along with the times from the
        // two sheets.
        assertTrue(sent, sent.contains("{\"id1\":4,\"description\":\"Calculus\",\"count\":\"4\",\"correct\":\"3\",\"wrong\":\"1\"}")
                && sent.contains("{\"id1\":5,\"description\":\"Physics\",\"count\":\"3\",\"correct\":\"2\",\"wrong\":\"1\"}")
                && sent.contains("\"from\":\"01:00\",\"to\":\"02:00\""));
        waitFor(() -> dialogShows("\u062a\u062d\u0644\u06cc\u0644 \u0622\u0632\u0645\u0648\u0646 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f.") != null);
    }

    @Test
    public void scoresTypedInTheCorrectionToolAreKeptBeforeAnyTime() throws Exception {
        // With exam_type 2 the analysis offers the correction tool that this test opens.
        MainActivity activity = analysisOfMid(2);
        View screen = activity.getWindow().getDecorView();
        // The start-time sheet is put off (back): no time yet.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
        // Cancelling each showing dialog closes the start sheet without setting a time.
        ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).forEach(Dialog::cancel);
        click(screen, "\u0627\u0628\u0632\u0627\u0631 \u062a\u0635\u062d\u06cc\u062d");
        // The score field is the shown EditText whose hint is the escaped label; get() throws if
        // none is found.
        EditText score = (EditText) all(screen).stream().filter(view -> view instanceof EditText && view.isShown()
                && "\u0646\u0645\u0631\u0647".equals(String.valueOf(((EditText) view).getHint()))).findFirst().get();
        score.setText("5");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After a second of looper time the draft is read from the saved navigation state; it must
        // hold the typed 5 as a single pair with an empty second value.
        JSONObject draft = SavedNavState.getSavedState(activity);
        assertTrue(String.valueOf(draft), draft != null && draft.toString().contains("[[\"5\",\"\"]]"));
    }

    @Test
    public void aHalfDoneStudyComesBackFromItsNotificationAndFromThePrompt() throws Exception {
        // The permission is granted so that the draft's notification can be posted and then opened
        // below.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        MainActivity activity = studyFromOneToTwo();
        View screen = activity.getWindow().getDecorView();
        // It is left at its chapter's details, with a question row.
        toDetails(activity, "Sets");
        details(screen, true);
        // The app is started again from the draft's notification.
        android.app.NotificationManager manager = activity.getSystemService(android.app.NotificationManager.class);
        // The first posted notification's content intent gives back the Intent it was made from; a
        // second MainActivity is built with it.
        android.content.Intent open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        MainActivity notified = org.robolectric.Robolectric.buildActivity(MainActivity.class, open).setup().get();
        // The reopened details must show the 10 questions typed in details.
        waitFor(() -> destination(notified) == R.id.flowDetailFragment && shows(notified, "10"));
        // And again from the launcher: home offers the unfinished study, which is sent. The student
        // has hidden home's help video: while it shows, home holds the offer back (it comes first
        // when the access check answers after its 300 ms).
        unnamed.AppSettings.getPrefs().edit().putBoolean(unnamed.HelpVideos.hiddenHelpKey(unnamed.HelpVideos.getUserStage()), true).commit();
        MainActivity launched = start();
        waitFor(() -> dialogShows("\u0627\u062f\u0627\u0645\u0647 \u0648 \u062b\u0628\u062a") != null);
        // The offer's dialog and its button share one label, so the dialog root is found first and
        // the button is clicked inside it.
        click(dialogShows("\u0627\u062f\u0627\u0645\u0647 \u0648 \u062b\u0628\u062a"), "\u0627\u062f\u0627\u0645\u0647 \u0648 \u062b\u0628\u062a");
        waitFor(() -> destination(launched) == R.id.flowDetailFragment && shows(launched, "10"));
        click(launched.getWindow().getDecorView(), "\u062b\u0628\u062a \u0645\u0637\u0627\u0644\u0639\u0647");
        waitFor(() -> bodies.containsKey("/v1/api/student/planning/new_study"));
        String sent = bodies.get("/v1/api/student/planning/new_study");
        // The draft's question row comes back whole, under id4 "1": 10 questions, 6 correct, 2
        // wrong.
        assertTrue(sent, sent.contains("{\"id4\":\"1\",\"count\":\"10\",\"correct\":\"6\",\"wrong\":\"2\"}"));
    }

    /** Fills the shown chapter: learning, its source picked from the list its arrow opens, and a question row if asked. */
    private static void details(View screen, boolean questions) throws Exception {
        waitFor(() -> find(screen, "\u06cc\u0627\u062f\u06af\u06cc\u0631\u06cc") != null);
        // Learning is chosen first, so the source list can be opened.
        click(screen, "\u06cc\u0627\u062f\u06af\u06cc\u0631\u06cc");
        for (View view : all(screen)) {
            // Every shown chapter editor type layout has its end icon tapped, but only one popup
            // is picked from below, so this works with one chapter shown.
            if (view.getId() == R.id.chapterEditorTypeLayout && view.isShown()) {
                tap(view.findViewById(com.google.android.material.R.id.text_input_end_icon));
            }
        }
        click(popup(), "\u06a9\u062a\u0627\u0628 \u062f\u0631\u0633\u06cc");
        // With questions asked, a question row is added and the three counts are set by view id on
        // every shown row.
        if (questions) {
            click(screen, "\u0627\u0641\u0632\u0648\u062f\u0646 \u0633\u0648\u0627\u0644 \u062a\u0633\u062a\u06cc");
            for (View view : all(screen)) {
                if (view.isShown() && view.getId() == R.id.questionRowQuestionCount) {
                    ((TextView) view).setText("10");
                } else if (view.isShown() && view.getId() == R.id.questionRowCorrectCount) {
                    ((TextView) view).setText("6");
                } else if (view.isShown() && view.getId() == R.id.questionRowIncorrectCount) {
                    ((TextView) view).setText("2");
                }
            }
            // The draft is written 250 ms after the last edit.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }

    /** The root of the list that a field opened last. */
    private static View popup() {
        View found = null;
        // Each root whose name starts with PopupWindow replaces the last one found; with none open
        // the result is null.
        for (String window : WindowManagerGlobal.getInstance().getViewRootNames()) {
            if (window.startsWith("PopupWindow")) {
                found = WindowManagerGlobal.getInstance().getRootView(window);
            }
        }
        return found;
    }

    @Test
    public void aStudentPaysForTheMonthlyPlanWithADiscountCode() throws Exception {
        // No planning access yet: the study log offers the trial and the monthly plan.
        routes.put("/check_sub/1", body -> "{\"message\":\"successful\",\"data\":{\"trail\":1,\"active_to\":null,\"product\":\"1\"}}");
        routes.put("/product/planning", body -> "{\"message\":\"successful\",\"data\":{\"subscriptions\":[{\"pp_id\":101,"
                + "\"is_direct_gateway\":1,\"name\":\"\u0627\u0634\u062a\u0631\u0627\u06a9 \u06cc\u06a9 \u0645\u0627\u0647\u0647\",\"original_price\":150000,\"discount_price\":120000}]}}");
        // sells gives the pay page that the started activity must open; 96000 against 120000 is
        // 24000 off, or 20 percent, the numbers the sheet shows once the code is applied.
        String payPage = AppHarness.sells(101, "OFF20", "Invalid Code", 5, 96000);
        signedIn();
        MainActivity activity = start();
        View screen = activity.getWindow().getDecorView();
        tap(activity.findViewById(R.id.darslogFragment));
        waitFor(() -> find(screen, "\u0628\u0632\u0646 \u0628\u0631\u06cc\u0645!") != null);
        // No button without a word shows on the study log.
        assertTrue(all(screen).stream().noneMatch(view -> view instanceof MaterialButton && view.isShown() && ((MaterialButton) view).getText().length() == 0));
        click(screen, "\u0628\u0632\u0646 \u0628\u0631\u06cc\u0645!");
        View sheet = dialogShows("\u0627\u0634\u062a\u0631\u0627\u06a9 \u06cc\u06a9 \u0645\u0627\u0647\u0647");
        click(sheet, "\u0627\u0634\u062a\u0631\u0627\u06a9 \u06cc\u06a9 \u0645\u0627\u0647\u0647");
        click(sheet, "\u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u062f\u0627\u0631\u06cc\u062f\u061f");
        // The code field is found in the sheet by a numeric id, and it must take focus when
        // tapped.
        EditText code = sheet.findViewById(2131362218);
        tap(code);
        assertTrue(code.hasFocus());
        code.setText("WRONG");
        click(sheet, "\u0627\u0639\u0645\u0627\u0644 \u06a9\u062f");
        // A wrong code leaves the error text in the sheet; the valid code then changes the price
        // line.
        waitFor(() -> find(sheet, "\u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u0646\u0627\u0645\u0639\u062a\u0628\u0631 \u0627\u0633\u062a.") != null);
        code.setText("OFF20");
        click(sheet, "\u0627\u0639\u0645\u0627\u0644 \u06a9\u062f");
        waitFor(() -> find(sheet, "\u0627\u0634\u062a\u0631\u0627\u06a9 \u06cc\u06a9 \u0645\u0627\u0647\u0647: \u06f9\u06f6,\u06f0\u06f0\u06f0 \u062a\u0648\u0645\u0627\u0646") != null);
        assertTrue(find(sheet, "\u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u0627\u0639\u0645\u0627\u0644 \u0634\u062f.\n\u0645\u06cc\u0632\u0627\u0646 \u062a\u062e\u0641\u06cc\u0641: \u06f2\u06f4,\u06f0\u06f0\u06f0 \u062a\u0648\u0645\u0627\u0646 (\u06f2\u06f0\u066a)") != null);

        click(sheet, "\u067e\u0631\u062f\u0627\u062e\u062a \u0648 \u0641\u0639\u0627\u0644\u200c\u0633\u0627\u0632\u06cc");
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The started activity's data is the pay page with ?id=5, the 5 passed to sells.
        assertEquals(payPage + "?id=5", shadowOf(activity).getNextStartedActivity().getDataString());
        // The plan goes to the gateway unpaid; no trial was activated on the way.
        assertTrue(requests.contains("/v1/api/student/purchase/101") && !requests.contains("/v1/api/student/trial_a/1"));
    }

    private static java.util.List<View> all(View view) {
        // Depth-first, each parent before its children and the root first; the list is built again
        // on each call, so views added later need a new call.
        java.util.List<View> views = new java.util.ArrayList<>();
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views.addAll(all(((ViewGroup) view).getChildAt(i)));
            }
        }
        return views;
    }
}
