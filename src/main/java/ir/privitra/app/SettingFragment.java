/*
 * Builds and drives the settings screen: onCreateView inflates the layout and gathers every
 * required child into a SearchFieldHolder, and onViewCreated fills texts, visibility and click
 * listeners from AppSettings. onResume refreshes the grade field and the profile progress count
 * from the stored values. onPause and onStop both remove the pending hideRunnable from the root
 * view, and onStop also hands the savedValue string to the call registry's cancel. Every method
 * after onCreateView needs binding to be set and fails through
 * PlanningAlarmUtils.throwUninitialized otherwise. start snapshots the window, switches the night
 * mode and posts a reveal centred on the tapped view.
 */
package ir.privitra.app;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.ActionClickListener2;
import unnamed.AppActivity;
import unnamed.AppContainer;
import unnamed.AppSettings;
import unnamed.BaseFragment;
import unnamed.BitmapRevealRunnable;
import unnamed.ClickListenerFactory;
import unnamed.PlanningAlarmUtils;
import unnamed.DeferredAction;
import unnamed.Logger2;
import unnamed.LazyValue;
import unnamed.MultiActionClickListener;
import unnamed.SearchFieldHolder;
import unnamed.SettingCheckedListener;
import unnamed.SettingClickListener;
import unnamed.SettingValueSupplier;
import unnamed.StringUtilsKt;
import unnamed.ViewFinder;

public final class SettingFragment extends BaseFragment {
    /**
     * Set only by a successful onCreateView and stays null when a required view is missing, which
     * is why every later access checks it before use.
     */
    public SearchFieldHolder binding;
    /**
     * Lazily computed through a SettingValueSupplier built with this fragment; onStop casts its
     * value to String and uses it as the key passed to the call registry's cancel.
     */
    public final LazyValue savedValue;
    public static final int DEFAULT_THEME = 0;
    /**
     * Mirror of the theme read in onViewCreated; it starts at the same 9899 value that
     * onViewCreated tests for and becomes -1 when that value is read.
     */
    public int themeState;
    /**
     * Starts true, is cleared in onStop and is set again as the last step of onResume.
     */
    public boolean resumed;
    /**
     * Removed from the root view's queue in both onPause and onStop, so a pending post of it
     * cannot run while the fragment is off screen.
     */
    public final DeferredAction hideRunnable;

    public SettingFragment() {
        this.resumed = true;
        this.hideRunnable = new DeferredAction(10, this);
        this.savedValue = new LazyValue(new SettingValueSupplier(this, 0));
        this.themeState = 9899;
    }

/**
 * Looks up each required child in a fixed order, and id always holds the id of the lookup in
 * progress. When a lookup returns null the nesting falls through to the error log, which names
 * that view, and null is returned. For example, if view 2131362033 is absent, id is 2131362033
 * when the log runs. Some views are only checked for presence and are not kept in the holder.
 */
@Override public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
    inflater.getClass();
    // attachToRoot is false because the fragment machinery adds the returned view to container
    // itself.
    View rootView = inflater.inflate(2131558510, container, false);
        int id = 2131361989;
        ImageButton manualPanel = (ImageButton) ViewFinder.findChildView(rootView, 2131361989);
        if (manualPanel != null) {
        id = 2131362033;
        MaterialButton btnSettings1 = (MaterialButton) ViewFinder.findChildView(rootView, 2131362033);
        if (btnSettings1 != null) {
        id = 2131361998;
        ImageButton btnCancel = (ImageButton) ViewFinder.findChildView(rootView, 2131361998);
        if (btnCancel != null) {
        id = 2131362000;
        MaterialButton btnClose = (MaterialButton) ViewFinder.findChildView(rootView, 2131362000);
        if (btnClose != null) {
        id = 2131362001;
        MaterialButton btnAccount = (MaterialButton) ViewFinder.findChildView(rootView, 2131362001);
        if (btnAccount != null) {
        id = 2131362044;
        MaterialButton btnSettings10 = (MaterialButton) ViewFinder.findChildView(rootView, 2131362044);
        if (btnSettings10 != null) {
        id = 2131362045;
        MaterialButton btnSettings11 = (MaterialButton) ViewFinder.findChildView(rootView, 2131362045);
        if (btnSettings11 != null) {
        id = 2131362054;
        MaterialButton btnSettings7 = (MaterialButton) ViewFinder.findChildView(rootView, 2131362054);
        if (btnSettings7 != null) {
        id = 2131362056;
        MaterialButton btnSettings8 = (MaterialButton) ViewFinder.findChildView(rootView, 2131362056);
        if (btnSettings8 != null) {
        id = 2131362072;
        if (((MaterialButton) ViewFinder.findChildView(rootView, 2131362072)) != null) {
        id = 2131362083;
        MaterialButton btnSettings9 = (MaterialButton) ViewFinder.findChildView(rootView, 2131362083);
        if (btnSettings9 != null) {
        id = 2131362086;
        MaterialButton btnSettings91 = (MaterialButton) ViewFinder.findChildView(rootView, 2131362086);
        if (btnSettings91 != null) {
        id = 2131362087;
        MaterialButton btnSettings92 = (MaterialButton) ViewFinder.findChildView(rootView, 2131362087);
        if (btnSettings92 != null) {
        id = 2131362091;
        AutoCompleteTextView chipGroupP = (AutoCompleteTextView) ViewFinder.findChildView(rootView, 2131362091);
        if (chipGroupP != null) {
        id = 2131362194;
        TextView closeLabel = (TextView) ViewFinder.findChildView(rootView, 2131362194);
        if (closeLabel != null) {
        id = 2131362452;
        if (((MaterialCardView) ViewFinder.findChildView(rootView, 2131362452)) != null) {
        id = 2131362456;
        if (((MaterialCardView) ViewFinder.findChildView(rootView, 2131362456)) != null) {
        id = 2131362453;
        if (((MaterialCardView) ViewFinder.findChildView(rootView, 2131362453)) != null) {
        id = 2131362457;
        MaterialCardView cm16 = (MaterialCardView) ViewFinder.findChildView(rootView, 2131362457);
        if (cm16 != null) {
        id = 2131362454;
        if (((MaterialCardView) ViewFinder.findChildView(rootView, 2131362454)) != null) {
        id = 2131362458;
        if (((MaterialCardView) ViewFinder.findChildView(rootView, 2131362458)) != null) {
        id = 2131362455;
        if (((MaterialCardView) ViewFinder.findChildView(rootView, 2131362455)) != null) {
        id = 2131362461;
        if (((MaterialCardView) ViewFinder.findChildView(rootView, 2131362461)) != null) {
        id = 2131362778;
        if (((LinearLayout) ViewFinder.findChildView(rootView, 2131362778)) != null) {
        id = 2131362794;
        if (((MaterialCardView) ViewFinder.findChildView(rootView, 2131362794)) != null) {
        id = 2131362822;
        TextView infoLabel = (TextView) ViewFinder.findChildView(rootView, 2131362822);
        if (infoLabel != null) {
        id = 2131362827;
        TextView infoTitleLabel = (TextView) ViewFinder.findChildView(rootView, 2131362827);
        if (infoTitleLabel != null) {
        id = 2131362893;
        SwitchCompat splashSwitch = (SwitchCompat) ViewFinder.findChildView(rootView, 2131362893);
        if (splashSwitch != null) {
        id = 2131362922;
        TextInputLayout searchInput = (TextInputLayout) ViewFinder.findChildView(rootView, 2131362922);
        if (searchInput != null) {
        id = 2131363101;
        TextView themeText = (TextView) ViewFinder.findChildView(rootView, 2131363101);
        if (themeText != null) {
        id = 2131363107;
        TextView themeHint = (TextView) ViewFinder.findChildView(rootView, 2131363107);
        if (themeHint != null) {
        id = 2131363109;
        TextView themeIconText = (TextView) ViewFinder.findChildView(rootView, 2131363109);
        if (themeIconText != null) {
        id = 2131363145;
        TextView themeLabelText = (TextView) ViewFinder.findChildView(rootView, 2131363145);
        if (themeLabelText != null) {
        id = 2131363169;
        TextView titleLabel = (TextView) ViewFinder.findChildView(rootView, 2131363169);
        if (titleLabel != null) {
        // Reached only once all lookups succeed. The layout root must be a ConstraintLayout or
        // this cast throws, and the holder's arguments follow the lookup order.
        ConstraintLayout root = (ConstraintLayout) rootView;
        binding = new SearchFieldHolder(root, manualPanel, btnSettings1, btnCancel, btnClose, btnAccount, btnSettings10, btnSettings11, btnSettings7, btnSettings8, btnSettings9, btnSettings91, btnSettings92, chipGroupP, closeLabel, cm16, infoLabel, infoTitleLabel, splashSwitch, searchInput, themeText, themeHint, themeIconText, themeLabelText, titleLabel);
        return root;
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
    // getResourceName turns the id of the first missing view into its resource name for the log.
    Logger2.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
}

@Override public final void onStop() {
    View rootView = this.rootView;
    // rootView comes from BaseFragment and is null when no view was created, hence the check.
    if (rootView != null) rootView.removeCallbacks(this.hideRunnable);
    super.onStop();
    this.resumed = false;
    MainActivity main = MainActivity.instance;
    // The lazily built savedValue string is the key handed to the registry's cancel.
    AppContainer.getCallRegistry().cancel((String) this.savedValue.getValue());
}

@Override public final void onPause() {
    View rootView = this.rootView;
    if (rootView != null) rootView.removeCallbacks(this.hideRunnable);
    super.onPause();
}

@Override public final void onResume() {
    super.onResume();
    SearchFieldHolder binding = this.binding;
    if (binding == null) {
        PlanningAlarmUtils.throwUninitialized("binding");
        throw null;
    }
    // The field is rewritten only when the shown grade differs from the stored one, so an
    // unchanged field is left as it is.
    String gradeName = ((AutoCompleteTextView) binding.searchField).getText().toString();
    Base base = Base.instance;
    String settingGrade = AppSettings.getStudentGradeName();
    if (!PlanningAlarmUtils.safeEquals(gradeName, settingGrade)) {
        SearchFieldHolder b = this.binding;
        if (b == null) { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
        ((AutoCompleteTextView) b.searchField).setText(AppSettings.getStudentGradeName());
    }

    // Runs only for a logged-in user whose count is not 7, which is the case where onViewCreated
    // put a count into the info text.
    if (AppSettings.isLoggedIn() && AppSettings.getCompletedPCount() != 7) {
        SearchFieldHolder b = this.binding;
        if (b == null) { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
        CharSequence oldCChar = ((TextView) b.infoText).getText();
        b = this.binding;
        if (b == null) { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
        // The digit of the completed count sits seven characters before the end of the text
        int length = ((TextView) b.infoText).getText().length() - 7;
        // Only one character is read, so the count in the text is taken as a single digit.
        String oldC = String.valueOf(oldCChar.charAt(length));

        // Example: the text shows 3 and the stored count is 5; parseInt("3") gives 3, which
        // differs, so "3" is replaced by "5" in the text.
        if (Integer.parseInt(oldC) != AppSettings.getCompletedPCount()) {
            b = this.binding;
            if (b == null) { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
            TextView tvInfo = (TextView) b.infoText;
            String newText = StringUtilsKt.replaceString(tvInfo.getText().toString(), oldC, String.valueOf(AppSettings.getCompletedPCount()));
            tvInfo.setText(newText);
        }
    }
    // Set only after both refreshes, because either one may throw on an unset binding.
    this.resumed = true;
}

/**
 * Fills the screen in four parts: the profile row by login state, the splash switch and grade
 * field, the theme controls by stored theme, and last the remaining buttons. SettingClickListener
 * instances get this fragment and an int, while ActionClickListener2 gets only an int.
 */
@Override public final void onViewCreated(View view, Bundle savedInstanceState) {
    view.getClass();
    SearchFieldHolder b = this.binding;
    if (b == null) { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
    ((MaterialButton) b.profileButton).setOnClickListener(new SettingClickListener(this, 0));
    b = this.binding;
    if (b == null) { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
    TextView tvInfo = (TextView) b.infoText;
    MaterialButton btnRemove = (MaterialButton) b.infoTitle;

    Base base = Base.instance;
    // Visibility 8 is View.GONE, so the line also gives up its layout space; this applies when the
    // user is not logged in and the education value is 7 or less.
    if (AppSettings.getStudentEdu() <= 7 && !AppSettings.isLoggedIn()) {
        tvInfo.setVisibility(8);
    }

    if (AppSettings.isLoggedIn()) {
        // Example: a pCount of 4 puts 4 out of 7 into the progress text and gives the button its
        // first label. A pCount of 7 or more hides the line and uses the other label.
        int pCount = AppSettings.getCompletedPCount();
        if (pCount < 7) {
            tvInfo.setText("\ud83d\udcdd \u067e\u0631\u0648\u0641\u0627\u06cc\u0644\u062a \u0645\u0646\u062a\u0638\u0631 \u062a\u06a9\u0645\u06cc\u0644\u0647! ("
                    + pCount + " \u0627\u0632 7)");
            btnRemove.setText("\u062a\u06a9\u0645\u06cc\u0644");
        } else {
            tvInfo.setVisibility(8);
            btnRemove.setText("\u0648\u06cc\u0631\u0627\u06cc\u0634");
        }
        ((TextView) b.titleText).setText("\u067e\u0631\u0648\u0641\u0627\u06cc\u0644");
        btnRemove.setOnClickListener(new SettingClickListener(this, 1));
    } else {
        // When not logged in, the info line takes a colour from a resource and the button gets a
        // listener with no fragment reference.
        int color = this.requireContext().getColor(2131100525);
        tvInfo.setTextColor(color);
        btnRemove.setOnClickListener(new ActionClickListener2(2));
    }

    SearchFieldHolder sb = this.binding;
    if (sb == null) { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
    SwitchCompat sw = (SwitchCompat) sb.materialSwitchSplash;
    // The switch starts from the "showSplash" preference, which defaults to true when unset;
    // SplashFragment reads the same key.
    sw.setChecked(AppSettings.getPrefs().getBoolean("showSplash", true));
    sw.setOnCheckedChangeListener(new SettingCheckedListener());

    sb.splashRow.setOnClickListener(new ActionClickListener2(3));

    AutoCompleteTextView search = (AutoCompleteTextView) sb.searchField;
    search.setOnClickListener(new ClickListenerFactory(13, this, sb));

    TextInputLayout layout = (TextInputLayout) sb.searchLayout;
    layout.setEndIconOnClickListener(new MultiActionClickListener(20, sb));

    b = this.binding;
    if (b == null) { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
    ((AutoCompleteTextView) b.searchField).setText(AppSettings.getStudentGradeName());

    // Four values are handled. 9899 and -1 show themeButton, with the icon and label following the
    // system night mode; 2 and 1 show autoPanel with a fixed icon. Any other value leaves the
    // layout's own visibility. -1, 1 and 2 equal AppCompatDelegate's follow-system, no-night and
    // night constants.
    int theme = AppSettings.getAppTheme();
    this.themeState = theme;
    if (theme == 9899) {
        // No theme stored yet: store -1 in its place
        this.themeState = -1;
        // apply writes in the background, so themeState already holds -1 before the value is on
        // disk.
        SharedPreferences.Editor ed = AppSettings.getPrefs().edit();
        ed.putInt("app_theme", this.themeState);
        ed.apply();

        b = this.binding;
        if (b == null) { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
        // Visibility 4 is INVISIBLE, so autoPanel keeps its space and swapping it with themeButton
        // does not shift the layout.
        b.autoPanel.setVisibility(4);
        b = this.binding;
        if (b == null) { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
        b.themeButton.setVisibility(0);
        // In night mode one icon and label pair is used, in day mode the other.
        boolean night = AppSettings.isSystemNightMode();
        b = this.binding;
        if (night) {
            if (b == null) { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
            b.themeIcon.setImageResource(2131231232);
            b = this.binding;
            if (b == null) { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
            ((TextView) b.themeLabel).setText("\u0631\u0648\u0634\u0646");
        } else {
            if (b == null) { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
            b.themeIcon.setImageResource(2131231106);
            b = this.binding;
            if (b == null) { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
            ((TextView) b.themeLabel).setText("\u062a\u06cc\u0631\u0647");
        }
    }
    else if (theme == -1) {
        // Same display as the 9899 case, but without the preference write.
        b = this.binding;
        if (b == null) { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
        b.autoPanel.setVisibility(4);
        b = this.binding;
        if (b == null) { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
        b.themeButton.setVisibility(0);
        boolean night = AppSettings.isSystemNightMode();
        b = this.binding;
        if (night) {
            if (b == null) { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
            b.themeIcon.setImageResource(2131231232);
            b = this.binding;
            if (b == null) { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
            ((TextView) b.themeLabel).setText("\u0631\u0648\u0634\u0646");
        } else {
            if (b == null) { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
            b.themeIcon.setImageResource(2131231106);
            b = this.binding;
            if (b == null) { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
            ((TextView) b.themeLabel).setText("\u062a\u06cc\u0631\u0647");
        }
    }
    else if (theme == 2) {
        // Stored value 2 uses the same icon and label as the system-night case.
        b = this.binding;
        if (b == null) { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
        b.autoPanel.setVisibility(0);
        b = this.binding;
        if (b == null) { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
        b.themeButton.setVisibility(4);
        b = this.binding;
        if (b == null) { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
        b.themeIcon.setImageResource(2131231232);
        b = this.binding;
        if (b == null) { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
        ((TextView) b.themeLabel).setText("\u0631\u0648\u0634\u0646");
    }
    else if (theme == 1) {
        // Stored value 1 uses the same icon and label as the system-day case.
        b = this.binding;
        if (b == null) { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
        b.autoPanel.setVisibility(0);
        b = this.binding;
        if (b == null) { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
        b.themeButton.setVisibility(4);
        b = this.binding;
        if (b == null) { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
        b.themeIcon.setImageResource(2131231106);
        b = this.binding;
        if (b == null) { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
        ((TextView) b.themeLabel).setText("\u062a\u06cc\u0631\u0647");
    }

    b = this.binding;
    if (b == null) { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
    // accountRow gets the same ActionClickListener2 argument, 3, as splashRow.
    b.accountRow.setOnClickListener(new ActionClickListener2(3));
    b = this.binding;
    if (b == null) { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
    // Each theme control gets its own SettingClickListener instance, with arguments 2 to 5.
    b.themeIcon.setOnClickListener(new SettingClickListener(this, 2));
    b = this.binding;
    if (b == null) { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
    b.themeToggle.setOnClickListener(new SettingClickListener(this, 3));
    b = this.binding;
    if (b == null) { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
    ((TextView) b.themeLabel).setOnClickListener(new SettingClickListener(this, 4));
    b = this.binding;
    if (b == null) { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
    b.autoPanelButton.setOnClickListener(new SettingClickListener(this, 5));
    b = this.binding;
    // From here one binding read serves all remaining buttons, and the info card is hidden with
    // GONE whatever the login state.
    if (b == null) { PlanningAlarmUtils.throwUninitialized("binding"); throw null; }
    ((MaterialCardView) b.infoCard).setVisibility(8);
    ((MaterialButton) b.infoTitleText).setOnClickListener(new ActionClickListener2(7));
    ((MaterialButton) b.button8).setOnClickListener(new SettingClickListener(this, 6));
    ((MaterialButton) b.button82).setOnClickListener(new ActionClickListener2(8));
    ((MaterialButton) b.button9).setOnClickListener(new ActionClickListener2(9));
    ((MaterialButton) b.button10).setOnClickListener(new SettingClickListener(this, 7));
    ((MaterialButton) b.button7).setOnClickListener(new SettingClickListener(this, 8));
    ((MaterialButton) b.closeButton).setOnClickListener(new ActionClickListener2(10));
    ((MaterialButton) b.button81).setOnClickListener(new ActionClickListener2(1));
}

/**
 * Raises Base.revealing, finds the centre of view in window coordinates, snapshots the whole decor
 * view and applies animRes as the default night mode. Example: a view at window position (100,
 * 200) sized 80 by 40 gives x = 140 and y = 220.
 */
public final void start(View view, int animRes) {
    view.getClass();
    Base.revealing = true;
    int[] location = new int[2];
    view.getLocationInWindow(location);
    int x = (view.getWidth() / 2) + location[0];
    int y = (view.getHeight() / 2) + location[1];

    // The hosting activity must be a MainActivity, or this cast throws ClassCastException.
    AppActivity activity = (AppActivity) this.getActivity();
    activity.getClass();
    MainActivity mainActivity = (MainActivity) activity;
    View root = mainActivity.getWindow().getDecorView().getRootView();
    root.getClass();

    // Snapshot of the whole window, drawn over the screen while the reveal runs
    Bitmap bmp;
    // createBitmap throws IllegalArgumentException for a zero width or height, for example before
    // layout, and any exception here leaves bmp null.
    try {
        bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        bmp.getClass();
        root.draw(new Canvas(bmp));
    } catch (Exception e) {
        bmp = null;
    }

    // Without a snapshot the night mode still changes, just with no reveal.
    if (bmp == null) {
        AppCompatDelegate.setDefaultNightMode(animRes);
    } else {
        AppCompatDelegate.setDefaultNightMode(animRes);
        // Posting after setDefaultNightMode puts the reveal runnable, with the snapshot and centre
        // point, on the UI queue behind the mode change request.
        root.post(new BitmapRevealRunnable(mainActivity, bmp, x, y));
    }
}
}
