/*
 * When the keyboard's next action fires on the field at the given index, moves focus to the
 * following EditText in a shared list.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

public final class FocusNextOnEditorAction implements TextView.OnEditorActionListener {
   public final ArrayList editTexts;
   public final int index;

   public FocusNextOnEditorAction(int index, ArrayList editTexts) {
      this.editTexts = editTexts;
      this.index = index;
   }

   @Override
   public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
      // 5 is the IME "next" action
      if (actionId == 5) {
         int index = this.index + 1;
         // The list must hold an entry at index + 1. Returning true marks the action as handled.
         EditText editText = (EditText)this.editTexts.get(index);
         editText.requestFocus();
         return true;
      } else {
         return false;
      }
   }
}
