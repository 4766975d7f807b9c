/*
 * Base for card view holders that bundle a display config, an inflater and layout settings.
 * Subclasses supply the container, the image view and a global-layout listener built from a
 * parameter map and a click dispatcher. The static helpers apply parsed hex colors to views and
 * buttons, and log instead of throwing when a background color fails to parse.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;

import java.util.HashMap;

public abstract class BaseCardHolder {
    public final DisplayConfig item;
    public final LayoutInflater inflater;
    public final LayoutSettings settings;

    public BaseCardHolder(DisplayConfig displayConfig, LayoutInflater layoutInflater, LayoutSettings layoutSettings) {
        this.item = displayConfig;
        this.inflater = layoutInflater;
        this.settings = layoutSettings;
    }

    public DisplayConfig getItem() {
        return item;
    }

    /**
     * Returns null by default, so a card has no click handler unless a subclass overrides this.
     */
    public View.OnClickListener getClickListener() {
        return null;
    }

    public abstract ViewTreeObserver.OnGlobalLayoutListener createLayoutListener(HashMap params, OnClickDispatcher dispatcher);

    public abstract ViewGroup getContainer();

    public abstract ImageView getImageView();

    public static void setBackgroundColorSafely(View view, String str) {
        // A null view or a null or empty color string does nothing at all.
        if (view != null && !TextUtils.isEmpty(str)) {
            try {
                view.setBackgroundColor(Color.parseColor(str));
            } catch (IllegalArgumentException e) {
                Logging.logError("Error parsing background color: " + e + " color: " + str);
            }
        }
    }

    public static void bindButton(Button button, ActionButton actionButton) {
        String str = actionButton.label.hexColor;
        String str2 = actionButton.buttonHexColor;
        try {
            // Keeps the button's existing background drawable and tints it, rather than replacing
            // it.
            Drawable background = button.getBackground();
            background.setTint(Color.parseColor(str2));
            button.setBackground(background);
        } catch (IllegalArgumentException e) {
            Logging.logError("Error parsing background color: " + e);
        }
        button.setText(actionButton.label.text);
        // The label color is parsed outside the try, so an unreadable label color reaches the
        // caller as IllegalArgumentException, unlike the background color.
        button.setTextColor(Color.parseColor(str));
    }
}
