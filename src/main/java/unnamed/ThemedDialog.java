/*
 * Bottom sheet dialog subclass that adds only two constructors, which pass the context and,
 * optionally, a theme resource straight to BottomSheetDialog.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The app's bottom sheet dialog (Material's BottomSheetDialog), optionally with its own theme. */
public class ThemedDialog extends BottomSheetDialog {

    public ThemedDialog(Context context) {
        super(context);
    }

    public ThemedDialog(Context context, int theme) {
        super(context, theme);
    }
}
