package ir.privitra.app;

import static ir.privitra.app.AppHarness.bodies;
import static ir.privitra.app.AppHarness.destination;
import static ir.privitra.app.AppHarness.routes;
import static ir.privitra.app.AppHarness.shows;
import static ir.privitra.app.AppHarness.signedIn;
import static ir.privitra.app.AppHarness.start;
import static ir.privitra.app.AppHarness.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The study log's jobs: recording a study with its chapters. */
@RunWith(RobolectricTestRunner.class)
public class StudyLogTest {
    @BeforeClass
    public static void startServer() throws Exception {
        AppHarness.startServer();
    }

    @Before
    public void answer() {
        AppHarness.forgetRequests();
        routes.put("/seasons", body -> "{\"message\":\"successful\",\"data\":{\"count\":2,\"per_page\":50,\"current_page\":\"1\","
                + "\"books\":[{\"id\":11,\"name\":\"Sets\"},{\"id\":12,\"name\":\"Reals\"}]}}");
        routes.put("/today_durations_only", body -> "[]");
        routes.put("/planning/new_study", body -> "{\"message\":\"successful\",\"data\":{\"id\":3}}");
    }

    @After
    public void forget() {
        routes.clear();
    }

    /** Sets the time sheet's hour and minute 0 and confirms them. */
    private static void pickHour(int hour) throws Exception {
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
                return;
            }
        }
    }

    /** The shown view whose text is the given one. */
    private static View text(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the text's view, or the row around it that takes the click. */
    private static void click(View root, String label) throws Exception {
        View view = text(root, label);
        while (!(view instanceof Button) && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // The screen settles: its pages scroll, its sheets open.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    @Test
    public void aStudentRecordsAStudyOfTwoChapters() throws Exception {
        signedIn();
        MainActivity activity = start();
        View screen = activity.getWindow().getDecorView();
        waitFor(() -> text(screen, "\u062b\u0628\u062a \u0645\u0637\u0627\u0644\u0639\u0647") != null);
        click(screen, "\u062b\u0628\u062a \u0645\u0637\u0627\u0644\u0639\u0647");
        waitFor(() -> shows(activity, "Calculus"));
        click(screen, "Calculus");
        waitFor(() -> destination(activity) == R.id.addStudyFragment);
        pickHour(1);
        pickHour(2);
        View next = activity.findViewById(2131362007);
        next.performClick();
        waitFor(() -> shows(activity, "Sets"));
        click(screen, "Sets");
        click(screen, "Reals");
        next.performClick();
        waitFor(() -> destination(activity) == R.id.flowDetailFragment);
        for (int chapter = 0; chapter < 2; chapter++) {
            waitFor(() -> text(screen, "\u06cc\u0627\u062f\u06af\u06cc\u0631\u06cc") != null);
            click(screen, "\u06cc\u0627\u062f\u06af\u06cc\u0631\u06cc");
            for (View view : all(screen)) {
                if (view instanceof AutoCompleteTextView && view.isShown() && ((AutoCompleteTextView) view).getOnItemClickListener() != null) {
                    ((AutoCompleteTextView) view).getOnItemClickListener().onItemClick(null, view, 1, 1);
                }
            }
            if (chapter == 0) {
                click(screen, "\u0628\u0639\u062f\u06cc");
            }
        }
        click(screen, "\u062b\u0628\u062a \u0645\u0637\u0627\u0644\u0639\u0647");
        waitFor(() -> bodies.containsKey("/v1/api/student/planning/new_study"));
        String sent = bodies.get("/v1/api/student/planning/new_study");
        assertTrue(sent, sent.contains("11") && sent.contains("12"));
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && text(d.getWindow().getDecorView(),
                "\u0645\u0637\u0627\u0644\u0639\u0647 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f.") != null));
    }

    private static java.util.List<View> all(View view) {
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
