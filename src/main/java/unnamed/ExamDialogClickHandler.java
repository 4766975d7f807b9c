/*
 * Handles a dialog button press for a ShowFinalExamFragment, with the action code fixed at
 * construction choosing the reaction. By code, it asks the fragment for its correction dialog,
 * replaces the dialog with a non-cancelable exit confirmation, stores a preference and starts a
 * background ShowFinalExamRunnable, forwards a button index to the fragment, or hides the answer
 * hint and stores a preference.
 */
package unnamed;

import android.content.DialogInterface;

import ir.privitra.app.Base;
import ir.privitra.app.R;
import ir.privitra.app.ShowFinalExamFragment;

public final class ExamDialogClickHandler implements DialogInterface.OnClickListener {

    /**
     * Selects the branch in onClick; 0 to 4 have their own branch and any other value falls to
     * default.
     */
    public final int action;

    public final ShowFinalExamFragment fragment;

    public ExamDialogClickHandler(ShowFinalExamFragment showFinalExamFragment, int i) {
        this.action = i;
        this.fragment = showFinalExamFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.action;
        ShowFinalExamFragment showFinalExamFragment = this.fragment;
        switch (i2) {
            case 0:
                showFinalExamFragment.showCorrectionDialog(false);
                return;
            case 1:
                dialogInterface.dismiss();
                // The old dialog is dismissed first so this confirmation replaces it;
                // setCancelable(false) leaves only its two buttons to close it.
                AlertDialogBuilder builder = new AlertDialogBuilder(showFinalExamFragment.requireContext(), R.style.cc_extra_dark_acm_alertDialog);
                builder.params.iconId = R.drawable.ic_exit_outline_24;
                builder.setTitle("خروج از امتحان؟").setMessage("در صورت خروج، این امتحان در نتایج شما ذخیره نمی\u200cشود و امکان تصحیح آن هم فراهم نیست.\nخارج می\u200cشوید؟").setCancelable(false).setPositiveButton("خروج!", new DialogClickListener(10)).setNegativeButton("ادامه میدم", new DialogClickListener(11)).show();
                return;
            case 2:
                Base base = Base.instance;
                AppSettings.putIntPref(1, "hh2");
                // The runnable runs on its own thread, so the dismiss below does not wait for it.
                new Thread(new ShowFinalExamRunnable(showFinalExamFragment, 5)).start();
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            case 3:
                showFinalExamFragment.onClickButton(1);
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            case 4:
                showFinalExamFragment.onClickButton(2);
                dialogInterface.dismiss();
                return;
            default:
                // 8 is View.GONE, so the hint also gives up its layout space.
                showFinalExamFragment.getBinding().answerHint.setVisibility(8);
                Base base2 = Base.instance;
                AppSettings.putIntPref(1, "final_exam_answer");
                return;
        }
    }
}
