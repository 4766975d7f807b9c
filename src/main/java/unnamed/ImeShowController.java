/*
 * Asks for the soft keyboard. On SDK levels below 33 it first queries the InputMethodManager; it
 * then requests IME insets through the view's WindowInsetsController when one is available. Last,
 * it always delegates to the superclass.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

public final class ImeShowController extends ImeBaseController {
    public View view;

    public ImeShowController(View view) {
        super(view);
        this.view = view;
    }

    @Override
    public final void showKeyboard() {
        View view = this.view;
        // The isActive result is discarded; only the call itself happens.
        if (view != null && Build.VERSION.SDK_INT < 33) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).isActive();
        }
        WindowInsetsController windowInsetsController = null;
        // getWindowInsetsController can return null, so both the view and the controller are
        // checked before show.
        if(view!=null){
            windowInsetsController = view.getWindowInsetsController();
        }
        if (windowInsetsController != null) {
            windowInsetsController.show(WindowInsets.Type.ime());
        }
        super.showKeyboard();
    }
}
