/*
 * Bottom sheet callback that, on every state change and slide frame, pads the top of the sheet by
 * however much of it lies under the status bar and switches the look of the status bar icons. The
 * sheet's lightness is judged once at construction and the window's own look once per setWindow.
 * The insets are the snapshot passed in.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Keeps a bottom sheet clear of the status bar when it is dragged up under it: the part of the
 * sheet under the status bar becomes top padding, and the status bar's icons turn dark or light
 * to suit the sheet's background while the sheet is there (and go back when it leaves).
 */
public final class SheetInsetsCallback extends BottomSheetBehavior.BottomSheetCallback {
    private final Boolean lightBottomSheet;
    private final WindowInsetsCompat insets;
    private Window window;
    private boolean lightStatusBar;

    public SheetInsetsCallback(View bottomSheet, WindowInsetsCompat insets) {
        this.insets = insets;
        ColorStateList background = null;
        Drawable drawable = bottomSheet != null ? bottomSheet.getBackground() : null;
        if (drawable instanceof MaterialShapeDrawable) {
            background = ((MaterialShapeDrawable) drawable).getFillColor();
        } else if (bottomSheet != null) {
            background = ViewCompat.getBackgroundTintList(bottomSheet);
        }
        // A colour counts as light when its luminance is above 0.5: white (1.0) is light, and mid
        // grey 0xFF808080 (about 0.22) is dark. An unknown colour stays null.
        if (background != null) {
            lightBottomSheet = ColorUtils.calculateLuminance(background.getDefaultColor()) > 0.5;
        } else if (drawable instanceof ColorDrawable) {
            lightBottomSheet = ColorUtils.calculateLuminance(((ColorDrawable) drawable).getColor()) > 0.5;
        } else {
            lightBottomSheet = null;
        }
    }

    /** The window whose status bar icons follow the sheet; its current look is kept to restore. */
    public void setWindow(Window window) {
        // Skipping a repeat of the same window keeps the look read before the sheet changed it, so
        // restoring does not bring back the sheet's look.
        if (this.window == window) {
            return;
        }
        this.window = window;
        if (window != null) {
            lightStatusBar = WindowCompat.getInsetsController(window, window.getDecorView()).isAppearanceLightStatusBars();
        }
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        setPaddingForPosition(bottomSheet);
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        setPaddingForPosition(bottomSheet);
    }

    private void setPaddingForPosition(View bottomSheet) {
        int statusBarTop = insets.getSystemWindowInsetTop();
        if (bottomSheet.getTop() < statusBarTop) {
            if (window != null) {
                // Without a known sheet colour, the window's own look is kept.
                boolean light = lightBottomSheet == null ? lightStatusBar : lightBottomSheet;
                WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(light);
            }
            // With a 72 px status bar and the sheet top at 30, the padding is 42; at top 0 it is
            // 72.
            bottomSheet.setPadding(bottomSheet.getPaddingLeft(), statusBarTop - bottomSheet.getTop(),
                    bottomSheet.getPaddingRight(), bottomSheet.getPaddingBottom());
        } else if (bottomSheet.getTop() != 0) {
            if (window != null) {
                WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(lightStatusBar);
            }
            bottomSheet.setPadding(bottomSheet.getPaddingLeft(), 0, bottomSheet.getPaddingRight(), bottomSheet.getPaddingBottom());
        }
    }
}
