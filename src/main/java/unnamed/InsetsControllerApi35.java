/*
 * Adds nothing to InsetsControllerApi30. Both light-bar setters and setAppearance are inherited,
 * so API 35 windows get the same insets controller calls.
 */
package unnamed;

import android.view.Window;

import androidx.core.view.SoftwareKeyboardControllerCompat;

/**
 * System-bar appearance from API 35, where the appearance set through the insets controller also
 * holds for windows drawn edge to edge.
 */
public class InsetsControllerApi35 extends InsetsControllerApi30 {

    public InsetsControllerApi35(Window window, SoftwareKeyboardControllerCompat keyboardController) {
        super(window, keyboardController);
    }
}
