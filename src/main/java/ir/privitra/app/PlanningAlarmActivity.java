/*
 * Full-screen alarm screen for planning reminders that can appear over the lock screen. onCreate
 * sets up the window, the insets handling, the title taken from the intent, and the button
 * listener; onNewIntent refreshes the title. onResume starts tickRunnable and a looping pulse
 * animation, and onPause stops both. A broadcast receiver for the dismiss action is registered in
 * onStart and unregistered in onStop, so it exists only while the screen is started.
 */
package ir.privitra.app;

import androidx.core.view.SoftwareKeyboardControllerCompat;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.WeakHashMap;

import unnamed.CollectionUtils;
import unnamed.StringUtils;
import unnamed.WindowApi29;
import unnamed.MultiActionClickListener;
import unnamed.Guard;
import unnamed.ViewInsetsCompat;
import unnamed.InsetsControllerLegacy;
import unnamed.InsetsControllerApi26;
import unnamed.InsetsControllerApi30;
import unnamed.InsetsControllerApi35;
import unnamed.InsetsControllerImpl;
import unnamed.TaskDispatcher;
import unnamed.DispatchingReceiver;
import unnamed.ViewTags;
import unnamed.SnackbarHelper;
import unnamed.ReceiverApi33;
import unnamed.LockScreenApi;

public final class PlanningAlarmActivity extends Activity {
    /**
     * Handler on the main looper; onPause removes tickRunnable's pending posts from it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TaskDispatcher tickRunnable = new TaskDispatcher(29, this);

    /**
     * Holds the running animation only between onResume and onPause, so that onPause can cancel
     * it.
     */
    public AnimatorSet animatorSet;
    /**
     * Receives the PLANNING_ALARM_DISMISS broadcast; it must be registered before onStop
     * unregisters it, or unregisterReceiver throws.
     */
    public final DispatchingReceiver dismissReceiver = new DispatchingReceiver(3, this);

    /**
     * Replaces each ASCII digit with the character at that digit's index in the ten-character
     * string and leaves every other character as it is. For example, "7:05" keeps the ':' and maps
     * 7, 0 and 5 through the string.
     */
    public static String toPersianDigits(String str) {
        ArrayList arrayList = new ArrayList(str.length());
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // ':' is the character right after '9', so this test accepts exactly '0' through '9'.
            if ('0' <= c && c < ':') {
                c = "۰۱۲۳۴۵۶۷۸۹".charAt(c - '0');
            }
            arrayList.add(Character.valueOf(c));
        }
        // Joins the characters back with an empty separator, so the result has the same length as
        // the input.
        return CollectionUtils.joinToString(arrayList, "", null, null, null, 62);
    }

    /**
     * Animates one float property between the given values over 2400 ms, with repeat count -1 and
     * repeat mode 2. The varargs array is copied before it is passed on.
     */
    public static final ObjectAnimator createRepeatingAnimator(View view, String str, float... fArr) {
        ObjectAnimator duration = ObjectAnimator.ofFloat(view, str, Arrays.copyOf(fArr, fArr.length));
        duration.setDuration(2400L);
        duration.setRepeatCount(-1);
        duration.setRepeatMode(2);
        return duration;
    }

    /**
     * Trims the "title" extra and shows it. A missing extra, or one that is empty after trimming
     * (for example "   "), falls back to the string resource.
     */
    public final void applyTitle(Intent intent) {
        View titleView = findViewById(2131361930);
        String stringExtra = intent.getStringExtra("title");
        CharSequence trimmed;
        String title = (stringExtra == null || (trimmed = StringUtils.trim(stringExtra)) == null) ? null : trimmed.toString();
        if (title == null) {
            title = getString(2132017433);
        } else if (title.length() <= 0) {
            title = null;
        }
        if (title == null) {
            title = getString(2132017433);
        }
        ((TextView) titleView).setText(title);
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        InsetsControllerImpl controller;
        super.onCreate(bundle);
        int sdkInt = Build.VERSION.SDK_INT;
        // API 27 and up use the LockScreenApi calls; older versions add window flags instead.
        if (sdkInt >= 27) {
            LockScreenApi.showWhenLocked(this);
            LockScreenApi.turnScreenOn(this);
        } else {
            getWindow().addFlags(2621440);
        }
        getWindow().addFlags(128);
        SnackbarHelper.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(0);
        getWindow().setNavigationBarColor(0);
        if (sdkInt >= 29) {
            WindowApi29.apply(getWindow());
        }
        setContentView(2131558430);
        View container = findViewById(2131361929);
        Window window = getWindow();
        // Picks the insets controller by SDK level (35, 30, 26, or older) so the bar-appearance
        // calls below work on each version.
        SoftwareKeyboardControllerCompat sessionState = new SoftwareKeyboardControllerCompat(container);
        int sdkInt1 = Build.VERSION.SDK_INT;
        if (sdkInt1 >= 35) {
            controller = new InsetsControllerApi35(window, sessionState);
        } else if (sdkInt1 >= 30) {
            controller = new InsetsControllerApi30(window, sessionState);
        } else if (sdkInt1 >= 26) {
            controller = new InsetsControllerApi26(window, sessionState);
        } else {
            controller = new InsetsControllerLegacy(window, sessionState);
        }

        controller.setLightStatusBars(false);
        controller.setLightNavigationBars(false);

        // The insets listener is attached to the container, and requestApplyInsets makes it
        // receive the current insets straight away.
        Guard insetsListener = new Guard(1);
        WeakHashMap tags = ViewTags.tags;
        ViewInsetsCompat.setListener(container, insetsListener);
        container.requestApplyInsets();
        Intent intent = getIntent();
        applyTitle(intent);
        ((MaterialButton) findViewById(2131362875)).setOnClickListener(new MultiActionClickListener(12, this));
    }

    @Override // android.app.Activity
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that later getIntent calls see the newest alarm, then the title
        // is refreshed.
        setIntent(intent);
        applyTitle(intent);
    }

    @Override // android.app.Activity
    public final void onPause() {
        // Removes pending tickRunnable posts and cancels the animation, so neither keeps running
        // while the screen is paused.
        handler.removeCallbacks(tickRunnable);
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        this.animatorSet = null;
        super.onPause();
    }

    @Override // android.app.Activity
    public final void onResume() {
        super.onResume();
        // Runs one tick at once on resume rather than waiting for a posted delay.
        tickRunnable.run();
        int sdkInt = Build.VERSION.SDK_INT;
        // Skip the animation when animations are disabled system-wide
        if (sdkInt >= 26 ? !ValueAnimator.areAnimatorsEnabled() : !(Settings.Global.getFloat(getContentResolver(), "animator_duration_scale", 1.0f) > 0.0f)) {
            return;
        }
        // The first view pulses in scale and alpha, while the second rocks between -6 and 6
        // degrees; all four animators play together with one interpolator.
        View viewFindViewById = findViewById(2131361928);
        View viewFindViewById2 = findViewById(2131361927);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(createRepeatingAnimator(viewFindViewById, "scaleX", 0.94f, 1.0f), createRepeatingAnimator(viewFindViewById, "scaleY", 0.94f, 1.0f), createRepeatingAnimator(viewFindViewById, "alpha", 0.45f, 1.0f), createRepeatingAnimator(viewFindViewById2, "rotation", -6.0f, 6.0f));
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
        this.animatorSet = animatorSet;
    }

    @Override // android.app.Activity
    public final void onStart() {
        super.onStart();
        // Below API 33 the plain registerReceiver is used; from 33 on, registration goes through
        // ReceiverApi33.
        IntentFilter intentFilter = new IntentFilter("ir.privitra.app.PLANNING_ALARM_DISMISS");
        if (Build.VERSION.SDK_INT >= 33) {
            ReceiverApi33.register(this, dismissReceiver, intentFilter);
        } else {
            registerReceiver(dismissReceiver, intentFilter);
        }
    }

    @Override // android.app.Activity
    public final void onStop() {
        // Pairs with the registration in onStart; both must stay in these two callbacks so that
        // each unregister has a matching register.
        unregisterReceiver(dismissReceiver);
        super.onStop();
    }

    /** No extra flags on the intents of the alarm screen. */
    public static final int NO_FLAGS = 0;
}
