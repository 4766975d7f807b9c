package ir.privitra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ir.privitra.app.AppHarness.prefs;
import static ir.privitra.app.AppHarness.start;
import static ir.privitra.app.AppHarness.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A new user's first steps: the grade sheet of home, the profile form and Settings. */
@RunWith(RobolectricTestRunner.class)
public class FirstStepsTest {
    @BeforeClass
    public static void startServer() throws Exception {
        AppHarness.startServer();
    }

    @Before
    public void forgetRequests() {
        AppHarness.forgetRequests();
    }

    /** Clicks the shown view under root whose text is the given one. */
    static void click(View root, String text) {
        View view = find(root, text);
        assertTrue("no " + text, view != null);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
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

    @Test
    public void aNewUserPicksStageGradeAndFieldInTheHomeSheet() {
        prefs().edit().putBoolean("showSplash", false).commit();
        start();
        Dialog sheet = ShadowDialog.getLatestDialog();
        View root = sheet.getWindow().getDecorView();
        click(root, "متوسطه دوم");
        click(root, "یازدهم");
        // The grade has fields: one must be chosen before the sheet takes it.
        click(root, "ورود");
        assertTrue(sheet.isShowing());
        click(root, "ریاضی");
        click(root, "ورود");

        assertFalse(sheet.isShowing());
        assertEquals(15, prefs().getInt("studentEdu", -1));
    }
}
