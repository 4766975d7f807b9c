/*
 * Robolectric tests that drive a fresh MainActivity through a new student's first screens: the
 * home sheet that stores a grade, the profile form reached from Settings, home's help video and
 * its opt-out, and Settings' theme switch. Each test seeds SharedPreferences through prefs(),
 * calls start(), then finds views by their shown text and taps them. The main looper runs nothing
 * until idle or idleFor is called, so every step that posts work is followed by one. The @Before
 * method puts canned answers for the profile and the place lookups into the static routes map. The
 * @After method clears them and resets night mode, so no test leaks into the next.
 */
package ir.privitra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ir.privitra.app.AppHarness.find;
import static ir.privitra.app.AppHarness.bodies;
import static ir.privitra.app.AppHarness.dialogShows;
import static ir.privitra.app.AppHarness.prefs;
import static ir.privitra.app.AppHarness.routes;
import static ir.privitra.app.AppHarness.shows;
import static ir.privitra.app.AppHarness.signedIn;
import static ir.privitra.app.AppHarness.start;
import static ir.privitra.app.AppHarness.tap;
import static ir.privitra.app.AppHarness.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collection;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A new user's first steps: the grade sheet and help video of home, the profile form and Settings. NATIVE
 * graphics as in StartTest, so both run in one sandbox and share AppHarness's server and routes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirstStepsTest {
    /**
     * Runs once, before any test of the class puts a route; each test then only changes what the
     * routes answer.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppHarness.startServer();
    }

    @Before
    public void answer() {
        // Runs before each test, so the request log starts from this test's own calls.
        AppHarness.forgetRequests();
        // A GET of the profile has no body; a save has one.
        routes.put("/student/profile", body -> body.isEmpty()
                ? "{\"id\":7,\"phone_number\":\"9121234567\",\"student\":{\"edu\":{\"id\":10,\"name\":\"12\"},\"edu_id\":10,\"user_id\":7}}"
                : "{\"message\":\"successful\"}");
        // The place chain links by ids: province 1 leads to the province/1 request and county 101
        // to the county/101 request. The single answer 10101 is the district id that the profile
        // test expects in the saved body.
        routes.put("/user/provinces", body -> "[{\"id\":1,\"name\":\"تهران\"}]");
        routes.put("/user/province/1", body -> "[{\"id\":101,\"name\":\"تهران\"}]");
        routes.put("/user/county/101", body -> "[{\"id\":10101,\"name\":\"مرکزی\"}]");
    }

    @After
    public void forgetRoutes() {
        // routes is static, so an entry left here would go on answering in later tests; clearing
        // it also drops any route a test put itself.
        routes.clear();
        // The theme test's night mode would stay for the tests after it.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Clicks the shown view under root whose text is the given one. */
    static void click(View root, String text) {
        // find gives null when no shown view carries the text; the assert names the missing text
        // instead of failing later with a NullPointerException.
        View view = find(root, text);
        assertTrue("no " + text, view != null);
        view.performClick();
        // performClick runs the listener straight away; the idle then runs what it posted to the
        // main looper, such as a navigation or a dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewUserPicksStageGradeAndFieldInTheHomeSheet() {
        // With the splash off, start() goes straight to home, and its grade sheet is taken as the
        // latest dialog, so no other dialog may open before it.
        prefs().edit().putBoolean("showSplash", false).commit();
        start();
        Dialog sheet = ShadowDialog.getLatestDialog();
        View root = sheet.getWindow().getDecorView();
        // Each section opens with a 170 ms animation of its height; a finger taps once it is open.
        tap(find(root, "متوسطه دوم"));
        // 300 ms of looper time covers the 170 ms opening; a plain idle() would not move the clock
        // the animation runs on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        tap(find(root, "یازدهم"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The grade has fields: one must be chosen before the sheet takes it.
        tap(find(root, "ورود"));
        // With no field chosen, the enter button leaves the sheet open; this checks the refusal,
        // not a delay.
        assertTrue(sheet.isShowing());
        // Its message lies over the fields' row until it goes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        tap(find(root, "ریاضی"));
        tap(find(root, "ورود"));

        assertFalse(sheet.isShowing());
        // Stage, grade and field together are stored as 15; the -1 default tells a missing key
        // apart.
        assertEquals(15, prefs().getInt("studentEdu", -1));
    }

    @Test
    public void aStudentFillsTheWholeProfileAndSettingsOffersEdit() throws Exception {
        signedIn();
        // Starting the count at 0 means the 7 asserted at the end can only come from this save.
        prefs().edit().putInt("completed_p_count", 0).commit();
        MainActivity activity = start();
        // The Settings item of the bottom bar is clicked by id; the idle lets its navigation
        // finish before the text lookup.
        activity.findViewById(R.id.settingFragment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(activity.getWindow().getDecorView(), "تکمیل");
        // The form fragment is the primary navigation fragment of the nav host's child manager;
        // its binding is read directly, so inputs are set without taps.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.mainNavHostFragment);
        unnamed.FillProfileBinding form = ((FillProfileFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).binding;
        // The form takes input once the profile is loaded.
        waitFor(() -> form.submitButton.isEnabled());
        form.firstEditText.setText("سارا");
        form.secondEditText.setText("رضایی");
        form.secondRadioButton.performClick();
        // The picker starts at 1384/06/17; the year wheel goes to 1386.
        form.birthDateInput.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Home's help video may have opened after it (when the access check answered late): the
        // picker is the shown dialog with its year.
        View picker = dialogShows("1384");
        ((android.widget.NumberPicker) ((ViewGroup) find(picker, "1384").getParent())).setValue(1386);
        click(picker, "تایید");
        form.provinceInput.performClick();
        // Each list fills from a server answer. The test waits until the adapter holds at least
        // two items, because it picks position 1, and the pick at each level starts the next
        // level's request.
        waitFor(() -> form.provinceInput.getAdapter() != null && form.provinceInput.getAdapter().getCount() > 1);
        // The item listener is called with a null parent and a null view, so the form must work
        // from the position alone.
        form.provinceInput.getOnItemClickListener().onItemClick(null, null, 1, 0);
        waitFor(() -> form.cityInput.getAdapter() != null && form.cityInput.getAdapter().getCount() > 1);
        form.cityInput.getOnItemClickListener().onItemClick(null, null, 1, 0);
        waitFor(() -> form.countyInput.getAdapter() != null && form.countyInput.getAdapter().getCount() > 1);
        form.countyInput.getOnItemClickListener().onItemClick(null, null, 1, 0);
        // Removing any earlier entry means the body read after the submit can only come from this
        // save.
        bodies.remove("/v1/api/student/profile");
        form.submitButton.performClick();

        // The Settings entry changing to the edit text shows that the save finished and the app
        // went back.
        waitFor(() -> shows(activity, "ویرایش"));
        String sent = bodies.get("/v1/api/student/profile");
        // The year wheel moved from 1384 to 1386 with the month and day kept, and the assertion
        // expects that date sent as 2007-09-08. 10101 is the only county the route answers.
        assertTrue(sent, sent.contains("\"birthday\":\"2007-09-08\"") && sent.contains("\"district_id\":10101"));
        assertEquals(7, prefs().getInt("completed_p_count", -1));
    }

    @Test
    public void theHomeHelpVideoStaysClosedOnceDontShowAgainIsTicked() throws Exception {
        // Unlike the first test, a grade is already stored, so home goes past the grade choice to
        // the help video.
        prefs().edit().putBoolean("showSplash", false).putInt("studentEdu", 10).commit();
        start();
        // The video's sheet opens some time after start returns, so the test waits for its button
        // text instead of checking at once.
        waitFor(() -> dialogShows("متوجه شدم") != null);
        View sheet = dialogShows("متوجه شدم");
        tap(find(sheet, "دیگر نمایش نده"));
        tap(find(sheet, "متوجه شدم"));
        // dialogShows gives null when no showing dialog holds the text, so null here means the
        // sheet has closed.
        assertNull(dialogShows("متوجه شدم"));

        start();
        // One second of idling gives the sheet time to open on the second start, if it were going
        // to.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(dialogShows("متوجه شدم"));
    }

    @Test
    public void settingsThemeButtonSwitchesToDarkAndTheNextStartOpensDark() throws Exception {
        // AppCompat keeps the activities of the tests before (Robolectric never destroys them) among
        // those that a switch recreates, on a looper that has forgotten their windows' messages.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        // The field is private to AppCompat; getDeclaredField throws NoSuchFieldException if it is
        // not found under this name.
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        prefs().edit().putBoolean("showSplash", false).putInt("studentEdu", 10).commit();
        MainActivity activity = start();
        tap(activity.findViewById(R.id.settingFragment));
        tap(activity.findViewById(R.id.settingManualPanelButton));
        // The switch recreates the activity, so the wait reads MainActivity.instance rather than
        // the activity that start() returned.
        waitFor(() -> night(MainActivity.instance));

        // A new process starts with AppCompat's default; the app's start applies the stored theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        RuntimeEnvironment.getApplication().onCreate();
        // The default was reset just above, so night mode here can only come from the stored
        // choice.
        assertTrue(night(start()));
    }

    private static boolean night(MainActivity activity) {
        // uiMode packs several flags, so it is masked to the night bits first; both NO and
        // UNDEFINED give false.
        return (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
