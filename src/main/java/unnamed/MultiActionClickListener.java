/*
 * Routes clicks for many screens through one listener. action selects a case, and target is cast
 * to the type that case expects, so a wrong pairing of action and target fails with
 * ClassCastException on click. A non-null item overrides action and hands the item to the
 * adapter's listener. Cases clear search text, toggle password masking, change player sheet
 * settings, stop the planning alarm, reset a reply or confirm finishing a words quiz. Most of the
 * rest forward to one method of the target.
 */
package unnamed;

import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import ir.privitra.app.ActiveProductsFragment;
import ir.privitra.app.MainActivity;
import ir.privitra.app.PaymentsFragment;
import ir.privitra.app.PlanningAlarmActivity;
import ir.privitra.app.PlanningAlarmService;
import ir.privitra.app.QuizExamAnalysisListFragment;
import ir.privitra.app.SupportFragment;
import ir.privitra.app.WordsQuizFragment;

public final class MultiActionClickListener implements View.OnClickListener {
   public final int action;
   public final Object target;
   /** A row of a ContentAdapter (the three-argument form): the row's item, for the adapter's listener. */
   public Object item;

   /**
    * In the two-argument form item stays null, so onClick always dispatches on action.
    */
   public MultiActionClickListener(int action, Object target) {
      this.action = action;
      this.target = target;
   }

   /**
    * A click on a ContentAdapter row (edu code, book, exam or analysis row, told apart by action):
    * the adapter's listener gets the row's item.
    */
   public MultiActionClickListener(int action, ContentAdapter adapter, Object item) {
      this.action = action;
      this.target = adapter;
      this.item = item;
   }

   @Override
   public final void onClick(View v) {
      // Only a non-null item takes this path. The three-argument form with a null item falls
      // through to the switch like the two-argument form.
      if (this.item != null) {
         ((kotlin.jvm.functions.Function1) ((ContentAdapter) this.target).listener).invoke(this.item);
         return;
      }
      int action = this.action;
      Object target = this.target;
      switch (action) {
         case 0:
            ((Controller)((ContentAdapter) target).listener).invoke();
            break;
         case 1:
            ((ActiveProductsFragment) target).reloadProducts();
            break;
         case 2:
            SearchBoxController box = (SearchBoxController) target;
            EditText input = box.input;
            // With no input view nothing happens, not even afterClear. With an input but null
            // text, afterClear still runs.
            if (input != null) {
               Editable text = input.getText();
               if (text != null) {
                  text.clear();
               }
               box.afterClear();
            }
            break;
         case 3:
            ((CompletedWorkDialog) target).performAction();
            break;
         case 4:
            ((ExposedDropdownMenu) target).toggleDropdown();
            break;
         case 5:
            FilterFragment fragment3 = (FilterFragment) target;
            fragment3.setOpen(false, false);
            break;
         case 6:
            ((EduCodeFragment) target).confirmSelection();
            break;
         case 7:
            ((SupportContactsFragment) target).closeSheet();
            break;
         case 8:
            MainActivity activity = (MainActivity) target;
            MainActivity current = MainActivity.instance;
            activity.getOnBackPressedDispatcher().onBackPressed();
            break;
         case 9:
            ((ErrorHandler) target).handleError();
            throw null;
         case 10:
            PasswordToggleHolder holder = (PasswordToggleHolder) target;
            TextView editText = holder.editText;
            if (editText != null) {
               // The cursor is captured before the transformation method is swapped and put back
               // afterwards. getSelectionEnd returns -1 when there is no selection, and the check
               // below skips that case.
               int selection = editText.getSelectionEnd();
               TextView view2 = holder.editText;
               boolean isPassword = view2 != null && view2.getTransformationMethod() instanceof PasswordTransformationMethod;
               TextView view = holder.editText;
               // Masked text becomes plain and plain text becomes masked, and refreshIcon then
               // runs.
               if (isPassword) {
                  view.setTransformationMethod(null);
               } else {
                  view.setTransformationMethod(PasswordTransformationMethod.getInstance());
               }
               if (selection >= 0) {
                  holder.editText.setSelection(selection);
               }
               holder.refreshIcon();
            }
            break;
         case 11:
            ((PaymentsFragment) target).loadPage(1);
            break;
         case 12:
            PlanningAlarmActivity alarmActivity = (PlanningAlarmActivity) target;
            int flags = PlanningAlarmActivity.NO_FLAGS;
            // The alarm service is stopped first. Then MainActivity is brought forward with the
            // given flags, and this activity closes.
            alarmActivity.startService((
                  new Intent(alarmActivity, PlanningAlarmService.class)).setAction("ir.privitra.app.PLANNING_ALARM_STOP")
            );
            alarmActivity.startActivity(
               new Intent(alarmActivity, MainActivity.class).addFlags(603979776)
            );
            alarmActivity.finish();
            break;
         case 13:
            ((ViewModelHolder) target).loader.invoke();
            break;
         case 14:
            PlayerSheetFragment fragment5 = (PlayerSheetFragment) target;
            fragment5.setExpanded(!fragment5.expanded);
            break;
         case 15:
            PlayerSheetFragment fragment4 = ((SheetOption) target).sheet;
            PurchaseManager manager = fragment4.purchaseManager;
            // Nothing changes unless a purchase manager exists and reports support for 29.
            // Otherwise the dialog stays open.
            if (manager != null && manager.isSupported(29)) {
               ConfigSnapshot snapshot2 = fragment4.purchaseManager.getSnapshot();
               PurchaseManager currentManager = fragment4.purchaseManager;
               String defaultKey = PurchaseKeys.DEFAULT_KEY;
               // The saved snapshot is a changed copy of the current one, with plan 1 and slot 1
               // off. Option label 1 is then replaced with the string resource.
               currentManager.saveSnapshot(snapshot2.copy().setPlan(1).setSlot(1, false).copy());
               ArrayHolder options = fragment4.options;
               String label = fragment4.getResources().getString(2132017266);
               ((String[])options.values)[1] = label;
               fragment4.dialog.dismiss();
            }
            break;
         case 16:
            SheetOptionsHolder holder4 = (SheetOptionsHolder) target;
            PlayerSheetFragment sheetFragment = holder4.sheet;
            int index = holder4.getSelectedIndex();
            float[] scales = PlayerSheetFragment.DEFAULT_SCALES;
            View anchor = sheetFragment.anchorView;
            // Option index 0 selects the sheet host, index 1 the sheet option, and any other index
            // only dismisses the dialog. anchor must be non-null for the first two.
            if (index == 0) {
               SheetHost host = sheetFragment.sheetHost;
               anchor.getClass();
               sheetFragment.selectOption(host, anchor);
            } else if (index == 1) {
               SheetOption option = sheetFragment.sheetOption;
               anchor.getClass();
               sheetFragment.selectOption(option, anchor);
            } else {
               sheetFragment.dialog.dismiss();
            }
            break;
         case 17:
            PlayerSheetFragment fragment2 = ((SheetOption) target).sheet;
            PurchaseManager manager2 = fragment2.purchaseManager;
            if (manager2 != null && manager2.isSupported(29)) {
               ConfigSnapshot snapshot = fragment2.purchaseManager.getSnapshot();
               // Uses the same guard as case 15, but the copy sets plan 3 and turns on the boost
               // and two flags before saving.
               fragment2.purchaseManager.saveSnapshot(snapshot.copy().setPlan(3).enableBoost().withFlagF().withFlagH().copy());
               fragment2.dialog.dismiss();
            }
            break;
         case 18:
            ChoiceAnimator animator = (ChoiceAnimator) target;
            // State is reset on every click. Only the two view ids start an animator, and any
            // other id gets just the reset.
            animator.resetState();
            if (v.getId() == 2131362302) {
               animator.showAnimator.start();
            } else if (v.getId() == 2131362301) {
               animator.hideAnimator.start();
            }
            break;
         case 19:
            ((QuizExamAnalysisListFragment) target).loadAnalysis();
            break;
         case 20:
            ((AutoCompleteTextView) ((SearchFieldHolder) target).searchField).callOnClick();
            break;
         case 21:
            SearchFieldHolder holder2 = (SearchFieldHolder) target;
            View view3 = holder2.helpView;
            // Acts only once: when the help view is at 8, it gets 0 and the icon gets 8, so later
            // clicks find it at 0 and do nothing.
            if (view3.getVisibility() == 8) {
               view3.setVisibility(0);
               ((ImageButton) holder2.helpIcon).setVisibility(8);
            }
            break;
         case 22:
            SupportFragment fragment1 = (SupportFragment) target;
            // Drops the reply target and hides and empties the reply preview together, so the
            // three stay in step.
            fragment1.replyToId = null;
            fragment1.getBinding().replyLayout.setVisibility(8);
            fragment1.getBinding().replyMessage.setText("");
            break;
         default:
            WordsQuizFragment fragment = (WordsQuizFragment) target;
            // When currentIndex equals the word count, the click does nothing.
            if (fragment.currentIndex != fragment.words.size()) {
               // Counts the words after the current one, plus one when the first option view still
               // has a click listener. Example: 10 words at index 7 gives 2, or 3 if that option
               // still has its listener.
               int unanswered = fragment.words.size() - (fragment.currentIndex + 1);
               TextView view1 = (TextView)fragment.getOptionsList().get(0);
               if (view1.hasOnClickListeners()) {
                  ++unanswered;
               }
               // With a count of zero the quiz finishes at once. Otherwise a dialog asks for
               // confirmation and states the count, and its positive button gets the fragment.
               if (unanswered == 0) {
                  fragment.finishQuiz();
               } else {
                  AlertDialogBuilder builder = new AlertDialogBuilder(fragment.requireContext(), 2132082692);
                  builder.params.iconId = 2131231032;
                  builder.setTitle("اتمام آزمون؟")
                     .setMessage("" + unanswered + " سوال را جواب نداده\u200cاید.\nآیا برای اتمام آزمون مطمئن هستید؟")
                     .setPositiveButton("بله، اتمام آزمون", new DialogClickAction(7, fragment))
                     .setNegativeButton("", new DialogDismissListener(5))
                     .show();
               }
            }
      }
   }
}
