/*
 * A FrameLayout that makes its PopupWindow at construction. selectOption records the list being
 * shown and opens the popup below the given anchor. hideSheet dismisses the popup and hides the
 * whole view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * The player's controls with their settings sheet: a popup (dialog) that shows one list of
 * choices at a time under the anchor view, the playback speed list (sheetHost), the track list
 * (sheetOption) and the main options (options, whose labels are in options.values).
 */
public class PlayerSheetFragment extends FrameLayout {
    /** The playback speeds offered. */
    public static final float[] DEFAULT_SCALES = {0.25f, 0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

    public PurchaseManager purchaseManager;
    public ArrayHolder options;
    public PopupWindow dialog;
    public View anchorView;
    public SheetHost sheetHost;
    public SheetOption sheetOption;
    /** Whether the player fills the screen. */
    public boolean expanded;
    /** The list the sheet shows now. */
    public Object shownChoices;

    public PlayerSheetFragment(Context context) {
        super(context);
        // dialog is created here, so it is not null unless reassigned later.
        this.dialog = new PopupWindow(context);
    }

    public void setExpanded(boolean expanded) {
        // This only stores the flag; nothing here changes the layout.
        this.expanded = expanded;
    }

    /** Shows the choices in the sheet, under anchor. */
    public void selectOption(Object choices, View anchor) {
        this.shownChoices = choices;
        // The choices are stored before the popup opens, and every call opens it again below the
        // anchor.
        this.dialog.showAsDropDown(anchor);
    }

    /** Hides the controls and their sheet. */
    public void hideSheet() {
        this.dialog.dismiss();
        // GONE takes the view out of layout as well as out of sight.
        setVisibility(View.GONE);
    }
}
