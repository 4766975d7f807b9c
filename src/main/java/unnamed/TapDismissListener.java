/*
 * Gesture listener whose kind picks the target and the behaviour. Kinds 0 and 1 hide the keyboard
 * when a tap lands outside the focused text field of a custom layout. Kinds 2 and 3 hide it on any
 * tap in a fragment, and kind 4 turns a confirmed single tap into a click on a PDF view. Other
 * kinds fall back to the default gesture handling.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.pdfview.PDFView;

import ir.privitra.app.KeyboardDismissConstraintLayout;
import ir.privitra.app.KeyboardDismissFrameLayout;
import ir.privitra.app.SingleBookExamFragment;

public final class TapDismissListener extends GestureDetector.SimpleOnGestureListener {

    public final int kind;

    public final Object target;

    public TapDismissListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        // Kinds 0 and 1 accept every down event, which Android's gesture guidance requires for a
        // view to keep receiving the gesture that ends in onSingleTapUp. getClass() only rejects a
        // null event.
        switch (this.kind) {
            case 0:
                motionEvent.getClass();
                return true;
            case 1:
                motionEvent.getClass();
                return true;
            default:
                return super.onDown(motionEvent);
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // onSingleTapConfirmed fires only after a double tap is ruled out, so kind 4 clicks
            // the PDF view for single taps only and consumes them.
            case 4:
                ((PDFView) obj).performClick();
                return true;
            default:
                return super.onSingleTapConfirmed(motionEvent);
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        int i2 = this.kind;
        InputMethodManager manager = null;
        Object obj = this.target;
        switch (i2) {
            case 0: {
                motionEvent.getClass();
                KeyboardDismissConstraintLayout keyboardDismissConstraintLayout = (KeyboardDismissConstraintLayout) obj;
                // Raw coordinates are relative to the screen, not to this layout.
                int rawX = (int) motionEvent.getRawX();
                int rawY = (int) motionEvent.getRawY();
                View focused = keyboardDismissConstraintLayout.findFocus();
                EditText editText = focused instanceof EditText ? (EditText) focused : null;
                // Tap outside the focused field: drop focus and hide the keyboard.
                if (editText != null && !KeyboardDismissConstraintLayout.findFieldBounds(editText).contains(rawX, rawY)
                        && !KeyboardDismissConstraintLayout.isTouchOnField(keyboardDismissConstraintLayout, rawX, rawY)) {
                    // Focus is dropped first, then the keyboard is hidden through the field's
                    // window token. If no InputMethodManager is available, only the focus change
                    // happens.
                    editText.clearFocus();
                    Object systemService = keyboardDismissConstraintLayout.getContext().getSystemService("input_method");
                    if (systemService instanceof InputMethodManager) {
                        manager = (InputMethodManager) systemService;
                    }
                    if (manager != null) {
                        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    }
                }
                // Returning false reports the tap as not handled.
                return false;
            }
            case 1: {
                motionEvent.getClass();
                // Works the same as kind 0 for a frame layout, reusing the constraint layout's
                // static bounds and hit helpers.
                KeyboardDismissFrameLayout keyboardDismissFrameLayout = (KeyboardDismissFrameLayout) obj;
                int rawX2 = (int) motionEvent.getRawX();
                int rawY2 = (int) motionEvent.getRawY();
                View focused2 = keyboardDismissFrameLayout.findFocus();
                EditText editText2 = focused2 instanceof EditText ? (EditText) focused2 : null;
                if (editText2 != null && !KeyboardDismissConstraintLayout.findFieldBounds(editText2).contains(rawX2, rawY2)
                        && !KeyboardDismissConstraintLayout.isTouchOnField(keyboardDismissFrameLayout, rawX2, rawY2)) {
                    editText2.clearFocus();
                    Object systemService = keyboardDismissFrameLayout.getContext().getSystemService("input_method");
                    if (systemService instanceof InputMethodManager) {
                        manager = (InputMethodManager) systemService;
                    }
                    if (manager != null) {
                        manager.hideSoftInputFromWindow(editText2.getWindowToken(), 0);
                    }
                }
                return false;
            }
            case 2:
                motionEvent.getClass();
                SingleBookExamFragment singleBookExamFragment = (SingleBookExamFragment) obj;
                // getClass() throws if the input service is missing. The keyboard is hidden only
                // when the activity's focused view is an EditText, and then that view loses focus.
                Object systemService = singleBookExamFragment.requireContext().getSystemService("input_method");
                systemService.getClass();
                InputMethodManager inputMethodManager = (InputMethodManager) systemService;
                View currentFocus = singleBookExamFragment.requireActivity().getCurrentFocus();
                if (currentFocus != null && (currentFocus instanceof EditText)) {
                    EditText editText3 = (EditText) currentFocus;
                    inputMethodManager.hideSoftInputFromWindow(editText3.getWindowToken(), 0);
                    editText3.clearFocus();
                }
                return super.onSingleTapUp(motionEvent);
            case 3:
                motionEvent.getClass();
                ChapterEditorFragment chapterEditorFragment = (ChapterEditorFragment) obj;
                Object systemService2 = chapterEditorFragment.requireContext().getSystemService("input_method");
                systemService2.getClass();
                InputMethodManager inputMethodManager2 = (InputMethodManager) systemService2;
                // Unlike kind 2, any focused view, not just a text field, has the keyboard hidden
                // for its window and loses focus.
                View currentFocus2 = chapterEditorFragment.requireActivity().getCurrentFocus();
                if (currentFocus2 != null) {
                    inputMethodManager2.hideSoftInputFromWindow(currentFocus2.getWindowToken(), 0);
                    currentFocus2.clearFocus();
                }
                // Both fragment kinds leave the return value to the default implementation.
                return super.onSingleTapUp(motionEvent);
            default:
                return super.onSingleTapUp(motionEvent);
        }
    }
}
