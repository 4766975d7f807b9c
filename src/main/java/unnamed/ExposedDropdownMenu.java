/*
 * Drives an exposed-dropdown end icon for a Material TextInputLayout. q() builds the arrow
 * animators and fetches the AccessibilityManager, l() binds an AutoCompleteTextView, and r()
 * removes the listeners l() set. l(), a() and n() read accessibilityManager, so q() must run
 * before them. toggleDropdown() flips dropdownOpen through setDropdownOpen() and shows or
 * dismisses the popup. The popup's dismiss listener stamps lastTouchTime and sets ignoreNextClick,
 * so a toggle that arrives within 300 ms of a dismissal is swallowed instead of reopening the
 * list.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.motion.MotionUtils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

public final class ExposedDropdownMenu extends rw0 {
    /**
     * Resolved from a theme attribute in the constructor; it falls back to 50 ms when the theme
     * leaves the attribute unset.
     */
    public final int hideDuration;
    public ValueAnimator arrowHideAnimator;
    public ValueAnimator arrowShowAnimator;
    public AccessibilityManager accessibilityManager;
    /**
     * The open state this class tracks, returned by k() and changed only through
     * setDropdownOpen().
     */
    public boolean dropdownOpen = false;
    public boolean editable = false;
    /**
     * Set when the popup is dismissed or an accessibility event toggles it; toggleDropdown()
     * consumes it once, within 300 ms of lastTouchTime.
     */
    public boolean ignoreNextClick;
    public AutoCompleteTextView dropdown;
    public final CctTransportDispatcher accessibilityDelegate;
    public final FocusListener focusListener;
    /**
     * Starts at Long.MAX_VALUE, so before any dismissal the elapsed time in toggleDropdown() is
     * negative, which clears ignoreNextClick.
     */
    public long lastTouchTime = Long.MAX_VALUE;
    /**
     * Falls back to 67 ms when the theme leaves the attribute unset.
     */
    public final int showDuration;
    public final TimeInterpolator interpolator;
    public final MultiActionClickListener iconClickListener;

    public ExposedDropdownMenu(EndIconHost endIconHost) {
        super(endIconHost);
        this.iconClickListener = new MultiActionClickListener(4, this);
        this.focusListener = new FocusListener(this, 1);
        this.accessibilityDelegate = new CctTransportDispatcher(11, this);
        this.showDuration = MotionUtils.resolveThemeDuration(endIconHost.getContext(), 2130969514, 67);
        this.hideDuration = MotionUtils.resolveThemeDuration(endIconHost.getContext(), 2130969514, 50);
        this.interpolator = MotionUtils.resolveThemeInterpolator(endIconHost.getContext(), 2130969523, AnimationUtils.LINEAR_INTERPOLATOR);
    }

    @Override
    public final void a() {
        // With touch exploration on, an editable field (input type not 0) whose view d lacks focus
        // has its popup closed. The TaskRunnable is posted to run later on the dropdown's queue.
        if (this.accessibilityManager.isTouchExplorationEnabled() && this.dropdown.getInputType() != 0 && !this.d.hasFocus()) {
            this.dropdown.dismissDropDown();
        }
        this.dropdown.post(new TaskRunnable(19, this));
    }

    @Override
    public final int c() {
        return 2132017275;
    }

    @Override
    public final int d() {
        return 2131231119;
    }

    @Override
    public final View.OnFocusChangeListener e() {
        return this.focusListener;
    }

    @Override
    public final View.OnClickListener f() {
        return this.iconClickListener;
    }

    @Override
    public final CctTransportDispatcher h() {
        return this.accessibilityDelegate;
    }

    @Override
    public final boolean i(int n) {
        // True for any nonzero n.
        return n != 0;
    }

    @Override
    public final boolean k() {
        return this.dropdownOpen;
    }

    @Override
    public final void l(EditText editText) {
        if (editText instanceof AutoCompleteTextView) {
            this.dropdown = (AutoCompleteTextView) editText;
            editText.setOnTouchListener(new TouchListener(2, this));
            // Popup dismissal also updates dropdownOpen through setDropdownOpen(false), keeping
            // the tracked state in step with the popup.
            this.dropdown.setOnDismissListener(() -> {
                // A tap that closed the popup must not reopen it right away.
                this.ignoreNextClick = true;
                this.lastTouchTime = System.currentTimeMillis();
                setDropdownOpen(false);
            });
            this.dropdown.setThreshold(0);
            TextInputLayout textInputLayout = this.a;
            textInputLayout.setErrorIconDrawable(null);
            // A non-editable field (input type 0) under touch exploration has view d marked
            // importantForAccessibility 2, View.IMPORTANT_FOR_ACCESSIBILITY_NO.
            if (editText.getInputType() == 0 && this.accessibilityManager.isTouchExplorationEnabled()) {
                WeakHashMap weakHashMap = ViewTags.tags;
                this.d.setImportantForAccessibility(2);
            }
            textInputLayout.setEndIconVisible(true);
            return;
        }
        // Precondition: any EditText that is not an AutoCompleteTextView is rejected here.
        throw new RuntimeException("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
    }

    @Override
    public final void m(AccessibilityNodeInfoCompat nodeInfo) {
        boolean showingHintText2;
        // A non-editable dropdown is reported to accessibility services as a Spinner. The node's
        // hint text is cleared whenever the node reports that it is showing the hint.
        if (this.dropdown.getInputType() == 0) {
            nodeInfo.setClassName(Spinner.class.getName());
        }
        showingHintText2 = nodeInfo.isShowingHintText();
        if (showingHintText2) {
            nodeInfo.setHintText(null);
        }
    }

    @Override
    public final void n(AccessibilityEvent accessibilityEvent) {
        if (this.accessibilityManager.isEnabled() && this.dropdown.getInputType() == 0) {
            // Event types 32768 and 8 are accessibility-focus and view-focus. Such an event counts
            // only when dropdownOpen is true while the popup is not showing, so it resyncs a stale
            // open state.
            int n = accessibilityEvent.getEventType() == 32768 || accessibilityEvent.getEventType() == 8 ? 1 : 0;
            if (n != 0 && this.dropdownOpen && !this.dropdown.isPopupShowing()) {
                n = 1;
            } else {
                n = 0;
            }
            // Type 1 is a view click. After toggling, the flag and timestamp are set so that a
            // toggle arriving within 300 ms is ignored.
            if (accessibilityEvent.getEventType() == 1 || n != 0) {
                this.toggleDropdown();
                this.ignoreNextClick = true;
                this.lastTouchTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public final void q() {
        // The show animator runs 0 to 1 and the hide animator 1 to 0. Both share the interpolator
        // and an AnimatorUpdater, and only the hide animator gets an AnimatorListener.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.arrowShowAnimator = valueAnimator;
        valueAnimator.setInterpolator(this.interpolator);
        this.arrowShowAnimator.setDuration(this.showDuration);
        this.arrowShowAnimator.addUpdateListener(new AnimatorUpdater(3, this));
        ValueAnimator valueAnimator2 = ValueAnimator.ofFloat(1.0f, 0.0f);
        this.arrowHideAnimator = valueAnimator2;
        valueAnimator2.setInterpolator(this.interpolator);
        this.arrowHideAnimator.setDuration(this.hideDuration);
        this.arrowHideAnimator.addUpdateListener(new AnimatorUpdater(3, this));
        this.arrowHideAnimator.addListener(new AnimatorListener(4, this));
        this.accessibilityManager = (AccessibilityManager) this.c.getSystemService("accessibility");
    }

    @Override
    public final void r() {
        AutoCompleteTextView autoCompleteTextView = this.dropdown;
        // The null check lets r() run safely even when l() never bound a dropdown.
        if (autoCompleteTextView != null) {
            autoCompleteTextView.setOnTouchListener(null);
            this.dropdown.setOnDismissListener(null);
        }
    }

    public final void setDropdownOpen(boolean open) {
        // Acts only on a real change, so repeated calls with the same value leave the animators
        // alone.
        if (this.dropdownOpen != open) {
            this.dropdownOpen = open;
            this.arrowShowAnimator.cancel();
            this.arrowHideAnimator.start();
        }
    }

    public final void toggleDropdown() {
        if (this.dropdown == null) {
            return;
        }
        // Example: a dismissal at t=1000 and a toggle at 1200 give 200 ms, so the flag stays set
        // and that toggle is swallowed. A toggle at 1400 gives 400 ms, so the flag is cleared and
        // the state flips.
        long currentTimeMillis = System.currentTimeMillis() - this.lastTouchTime;
        if (currentTimeMillis < 0 || currentTimeMillis > 300) {
            this.ignoreNextClick = false;
        }
        if (this.ignoreNextClick) {
            this.ignoreNextClick = false;
            return;
        }
        this.setDropdownOpen(!this.dropdownOpen);
        if (this.dropdownOpen) {
            // Focus is requested before showDropDown() is called.
            this.dropdown.requestFocus();
            this.dropdown.showDropDown();
        } else {
            this.dropdown.dismissDropDown();
        }
    }
}
