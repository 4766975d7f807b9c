/*
 * Kinds 3, 7, 8 and 9 have their own branches, and every other value, 4 included, falls through to
 * the main activity branch. owner is cast to the type its kind expects, so a mismatched pair
 * throws ClassCastException. The callback starts enabled, and only kind 9 disables it.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import ir.privitra.app.LoginCheckFragment;
import ir.privitra.app.MainActivity;
import ir.privitra.app.R;
import ir.privitra.app.ShowFinalExamFragment;
import ir.privitra.app.SingleBookExamFragment;

/**
 * Back presses, chosen by kind. 3: the login code screen asks, as its "change number" link does,
 * whether to go back and enter another number. 4: back in the main activity goes back in its
 * navigation, and finishes at the start. 7: the final exam screen: during the timed exam (mode 2)
 * it asks whether to leave or end the exam, while grading (mode 3) it opens the end-of-grading
 * dialog, and otherwise it goes back. 8: the single-book exam form goes back one step (time,
 * details, chapters) and leaves from its first step. 9: leaving a lesson's word list hides its two
 * toolbar toggles (the owner is the toolbar menu) and goes back.
 */
public class BaseBackPressedCallback extends OnBackPressedCallback {

    public final int kind;
    public final Object owner;

    public BaseBackPressedCallback(int kind, Object owner) {
        super(true);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void handleOnBackPressed() {
        // Clicking the action view runs that view's own click handler, so the back press and the
        // link lead to the same question.
        if (kind == 3) {
            ((View) ((LoginCheckFragment) owner).getBinding().actionView).callOnClick();
            return;
        }
        if (kind == 7) {
            ShowFinalExamFragment fragment = (ShowFinalExamFragment) owner;
            if (fragment.mode == 2) {
                fragment.showFinishDialog();
            } else if (fragment.mode == 3) {
                // examEnded is passed through unchanged to the score dialog.
                fragment.showScoreDialog(fragment.examEnded);
            } else {
                NavHostFragment.findNavController(fragment).navigateUp();
            }
            return;
        }
        if (kind == 8) {
            SingleBookExamFragment fragment = (SingleBookExamFragment) owner;
            // Example: at step 3, back moves to step 2, and the step is saved before the views are
            // refreshed. At step 1 or below, the form is left.
            if (fragment.step > 1) {
                fragment.step--;
                fragment.saveState();
                fragment.updateStepViews();
            } else {
                NavHostFragment.findNavController(fragment).navigateUp();
            }
            return;
        }
        if (kind == 9) {
            Menu menu = (Menu) owner;
            MenuItem showAnswer = menu.findItem(R.id.menu_switchShowAnswerButton);
            // findItem returns null when the menu lacks the item, so each toggle is hidden only if
            // it is present.
            if (showAnswer != null) {
                showAnswer.setVisible(false);
            }
            MenuItem wordToMeaning = menu.findItem(R.id.menu_wordsWordToMeaning);
            if (wordToMeaning != null) {
                wordToMeaning.setVisible(false);
            }
            // Disabled before navigating up so this callback does not catch the next back press;
            // the other branches stay enabled.
            setEnabled(false);
            AppContainer.getMainActivity().navController.navigateUp();
            return;
        }
        MainActivity activity = (MainActivity) owner;
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.mainNavHostFragment);
        // If the host is missing, is not a NavHostFragment, or has nothing left to pop, control
        // falls through to finish.
        if (host instanceof NavHostFragment && ((NavHostFragment) host).getNavController().popBackStack()) {
            return;
        }
        activity.finish();
    }
}
