/*
 * Base insets implementation that reports a neutral state. Every inset getter returns dt1.e, the
 * bounding-rect lists are empty, there is no cutout, isVisible always returns true, and the
 * consume methods return the wrapped lh4 unchanged. The class and its methods are open to
 * overriding. equals and hashCode go through the getters, so two holders match when roundness,
 * consumption, system window insets, stable insets and cutout all agree.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class WindowInsetsHolder {
    public static final lh4 CONSUMED;
    public final lh4 insets;

    static {
        // Each branch covers API levels from its threshold up to the next one. For example, API 32
        // uses ug4 and API 28 uses rg4. The result is computed once, at class load.
        int i = Build.VERSION.SDK_INT;
        // Insets with everything consumed, built with the builder matching the running API level.
        lh4 consumedInsets = (i >= 36 ? new xg4() : i >= 35 ? new wg4() : i >= 34 ? new vg4() : i >= 31 ? new ug4() : i >= 30 ? new tg4() : i >= 29 ? new sg4() : new rg4()).b().a.consumeDisplayCutout().a.consumeStableInsets().a.consumeSystemWindowInsets();
        CONSUMED = consumedInsets;
    }

    public WindowInsetsHolder(lh4 insets) {
        this.insets = insets;
    }

    public lh4 consumeDisplayCutout() {
        // Nothing is consumed at this level, so the same lh4 comes back.
        return this.insets;
    }

    public lh4 consumeStableInsets() {
        return this.insets;
    }

    public lh4 consumeSystemWindowInsets() {
        return this.insets;
    }

    public void copyRootViewBounds(View view) {
    }

    public List<Rect> getBoundingRects(int i) {
        return Collections.EMPTY_LIST;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowInsetsHolder)) {
            return false;
        }
        WindowInsetsHolder windowInsetsHolder = (WindowInsetsHolder) obj;
        // Compares through overridable getters rather than fields, so subclasses holding real
        // values are compared by those values.
        return isRound() == windowInsetsHolder.isRound() && isConsumed() == windowInsetsHolder.isConsumed() && Objects.equals(getSystemWindowInsets(), windowInsetsHolder.getSystemWindowInsets()) && Objects.equals(getStableInsets(), windowInsetsHolder.getStableInsets()) && Objects.equals(getDisplayCutout(), windowInsetsHolder.getDisplayCutout());
    }

    public List<Rect> getBoundingRectsIgnoringVisibility(int i) {
        return Collections.EMPTY_LIST;
    }

    public nq0 getDisplayCutout() {
        return null;
    }

    public dt1 getInsets(int i) {
        return dt1.e;
    }

    @Override
    public int hashCode() {
        // Hashes the same five values that equals compares, which keeps the two methods
        // consistent.
        return Objects.hash(isRound(), isConsumed(), getSystemWindowInsets(), getStableInsets(), getDisplayCutout());
    }

    public dt1 getMandatorySystemGestureInsets() {
        // The mandatory gesture, gesture and tappable insets all default to the system window
        // insets, so a subclass that overrides only getSystemWindowInsets changes all four.
        return getSystemWindowInsets();
    }

    public dt1 getStableInsets() {
        return dt1.e;
    }

    public dt1 getSystemGestureInsets() {
        return getSystemWindowInsets();
    }

    public dt1 getSystemWindowInsets() {
        return dt1.e;
    }

    public dt1 getTappableElementInsets() {
        return getSystemWindowInsets();
    }

    public void setRootViewData(View view) {
    }

    public void reset() {
    }

    public lh4 inset(int i, int i2, int i3, int i4) {
        // Ignores the four amounts and always returns the shared CONSUMED instance.
        return CONSUMED;
    }

    public boolean isConsumed() {
        return false;
    }

    public boolean isRound() {
        return false;
    }

    public boolean isVisible(int i) {
        return true;
    }

    public void setCutoutSpec(qq0 cutoutSpec) {
    }

    public void setOverriddenInsets(dt1[] insetsArray) {
    }

    public void setRootWindowInsets(lh4 rootInsets) {
    }

    public void setStableInsets(dt1 stableInsets) {
    }

    public void setSystemUiVisibility(int i) {
    }

    public void setBoundingRects(Rect[][] rectArr) {
    }

    public void setBoundingRectsIgnoringVisibility(Rect[][] rectArr) {
    }
}
