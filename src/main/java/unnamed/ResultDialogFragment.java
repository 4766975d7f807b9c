/*
 * Quiz-result dialog. setupDialog inflates dialog_result, finds each required view and stores them
 * in a binding. It then reads "correct,wrong,total" from the fragment tag to fill counts, a score
 * and a message, and shows the answers list only when some answers were wrong. getBinding guards
 * every later use of that binding.
 */
package unnamed;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ir.privitra.app.R;

import java.util.ArrayList;
import java.util.Arrays;

public final class ResultDialogFragment extends BaseDialogFragment {
    public PaymentItemBinding binding;
    /**
     * Passed unchanged to ResultAdapter; used only on the branch with wrong answers.
     */
    public final ArrayList answers;

    public ResultDialogFragment(ArrayList answers) {
        this.answers = answers;
    }

    @Override
    public final void setupDialog(Dialog dialog, int i) {
        LayoutInflater inflater = getLayoutInflater();
        View rootView = inflater.inflate(R.layout.dialog_result, (ViewGroup) null, false);
        // missingId always holds the id being looked up. When a lookup returns null, control falls
        // through to the end, which reports that id, so the first missing view in this fixed order
        // is named.
        int missingId = R.id.btnClose;
        MaterialButton btnClose = (MaterialButton) ViewFinder.findView(rootView, R.id.btnClose);
        if (btnClose != null) {
            missingId = R.id.ic_close;
            ImageView ic_close = (ImageView) ViewFinder.findView(rootView, R.id.ic_close);
            if (ic_close != null) {
                missingId = R.id.recycler;
                RecyclerView recycler = (RecyclerView) ViewFinder.findView(rootView, R.id.recycler);
                if (recycler != null) {
                    missingId = R.id.tvQuestionIcon;
                    TextView tvQuestionIcon = (TextView) ViewFinder.findView(rootView, R.id.tvQuestionIcon);
                    if (tvQuestionIcon != null) {
                        missingId = R.id.tvQuestionLabel;
                        TextView tvQuestionLabel = (TextView) ViewFinder.findView(rootView, R.id.tvQuestionLabel);
                        if (tvQuestionLabel != null) {
                            missingId = R.id.tvQuizTitle;
                            TextView tvQuizTitle = (TextView) ViewFinder.findView(rootView, R.id.tvQuizTitle);
                            if (tvQuizTitle != null) {
                                missingId = R.id.tvScoreValue;
                                TextView tvScoreValue = (TextView) ViewFinder.findView(rootView, R.id.tvScoreValue);
                                if (tvScoreValue != null) {
                                    missingId = R.id.txt;
                                    // The txt view is only checked for presence; it is not kept in
                                    // the binding.
                                    if (((TextView) ViewFinder.findView(rootView, R.id.txt)) != null) {
                                        missingId = R.id.tvWrong;
                                        TextView tvWrong = (TextView) ViewFinder.findView(rootView, R.id.tvWrong);
                                        if (tvWrong != null) {
                                            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                            this.binding = new PaymentItemBinding(constraintLayout, btnClose, ic_close, recycler, tvQuestionIcon, tvQuestionLabel, tvQuizTitle, tvScoreValue, tvWrong);
                                            // Every getBinding call from here relies on the
                                            // binding stored just above.
                                            dialog.setContentView((ConstraintLayout) getBinding().root);
                                            ((ImageView) getBinding().closeIcon).setOnClickListener(new ClickListener(this, 0));
                                            ((MaterialButton) getBinding().closeButton).setOnClickListener(new ClickListener(this, 1));
                                            // The result arrives as "correct,wrong,total"
                                            String str = getTag();
                                            // The tag is split once per field and each part parsed
                                            // with Integer.parseInt, which throws
                                            // NumberFormatException on non-numeric text. Values
                                            // are held as doubles, so the score below uses
                                            // floating-point division.
                                            double correct = Integer.parseInt((String) StringUtils.split(str, new String[]{","}).get(0));
                                            double wrong = Integer.parseInt((String) StringUtils.split(str, new String[]{","}).get(1));
                                            double totalQuestions = Integer.parseInt((String) StringUtils.split(str, new String[]{","}).get(2));
                                            // Every wrong answer takes back a third of a correct one
                                            double quizScore = ((correct - (wrong / 3)) / totalQuestions) * 100;
                                            // Example: tag "6,3,10" gives (6 - 1)/10*100 = 50,
                                            // shown by %5.2f as "50.00 %". A total of zero makes
                                            // the double division give NaN or infinity instead of
                                            // throwing. This first branch covers the case with no
                                            // wrong answers and all answers correct, shows zero
                                            // unanswered and hides the list.
                                            if (wrong == 0 && correct == totalQuestions) {
                                                ((TextView) getBinding().messageLabel).setText("\u062a\u0628\u0631\u06cc\u06a9! \u0634\u0645\u0627 \u0647\u0645\u0647 \u0644\u063a\u0627\u062a \u0631\u0627 \u062f\u0631\u0633\u062a \u067e\u0627\u0633\u062e \u062f\u0627\u062f\u06cc\u062f!");
                                                ((TextView) getBinding().unansweredLabel).setText("0 \u0628\u06cc\u200c\u067e\u0627\u0633\u062e");
                                                ((TextView) getBinding().correctLabel).setText(((int) correct) + " \u062f\u0631\u0633\u062a");
                                                ((TextView) getBinding().wrongLabel).setText(((int) wrong) + " \u063a\u0644\u0637");
                                                if (quizScore < -33) {
                                                    quizScore = -33.33;
                                                }
                                                ((TextView) getBinding().scoreLabel).setText(String.format("%5.2f", Arrays.copyOf(new Object[]{Double.valueOf(quizScore)}, 1)) + " %");
                                                ((RecyclerView) getBinding().recyclerView).setVisibility(8);
                                            } else {
                                                ((TextView) getBinding().correctLabel).setText(((int) correct) + " \u062f\u0631\u0633\u062a");
                                                ((TextView) getBinding().wrongLabel).setText(((int) wrong) + " \u063a\u0644\u0637");
                                                ((TextView) getBinding().scoreLabel).setText(String.format("%5.2f", Arrays.copyOf(new Object[]{Double.valueOf(quizScore)}, 1)) + " %");
                                                // Unanswered count is the remainder after correct
                                                // and wrong: "7,0,10" gives 10 - 7 = 3.
                                                int total = ((int) totalQuestions) - (((int) correct) + ((int) wrong));
                                                // Three cases follow: nothing answered, and no wrong
                                                // answers with some left blank, both hiding the list
                                                // with visibility 8 (View.GONE). Otherwise some
                                                // answer was wrong, and only then does the list get
                                                // a vertical LinearLayoutManager and a ResultAdapter
                                                // over answers.
                                                if (wrong == 0 && correct == 0) {
                                                    ((TextView) getBinding().messageLabel).setText("\u0634\u0645\u0627 \u0647\u0645\u0647 \u0633\u0648\u0627\u0644\u0627\u062a \u0631\u0627 \u0628\u06cc\u200c\u067e\u0627\u0633\u062e \u06af\u0630\u0627\u0634\u062a\u06cc\u062f!");
                                                    ((TextView) getBinding().unansweredLabel).setText(total + " \u0628\u06cc\u200c\u067e\u0627\u0633\u062e");
                                                    ((RecyclerView) getBinding().recyclerView).setVisibility(8);
                                                } else if (wrong == 0) {
                                                    ((TextView) getBinding().messageLabel).setText("\u0634\u0645\u0627 \u067e\u0627\u0633\u062e \u063a\u0644\u0637 \u0646\u062f\u0627\u0634\u062a\u06cc\u062f\u060c\n \u0627\u0645\u0627 " + total + " \u0633\u0648\u0627\u0644 \u0631\u0627 \u0628\u06cc\u200c\u067e\u0627\u0633\u062e \u06af\u0630\u0627\u0634\u062a\u06cc\u062f!");
                                                    ((TextView) getBinding().unansweredLabel).setText(total + " \u0628\u06cc\u200c\u067e\u0627\u0633\u062e");
                                                    ((RecyclerView) getBinding().recyclerView).setVisibility(8);
                                                } else {
                                                    ((TextView) getBinding().unansweredLabel).setText(total + " \u0628\u06cc\u200c\u067e\u0627\u0633\u062e");
                                                    ((RecyclerView) getBinding().recyclerView).setLayoutManager(new LinearLayoutManager(requireContext()));
                                                    ((RecyclerView) getBinding().recyclerView).setAdapter(new ResultAdapter(AppContainer.getMainActivity(), this.answers));
                                                }
                                            }
                                            // Returning here skips the failure report, which only
                                            // a failed lookup reaches.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the resource name of the first missing view. binding stays null, so later
        // getBinding calls fail as well.
        Logger2.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * Returns the binding stored by setupDialog. When it is absent,
     * PlanningAlarmUtils.throwUninitialized is called with the field name, and the throw null
     * after it means no null is ever returned.
     */
    public final PaymentItemBinding getBinding() {
        PaymentItemBinding paymentItemBinding = this.binding;
        if (paymentItemBinding != null) {
            return paymentItemBinding;
        }
        PlanningAlarmUtils.throwUninitialized("binding");
        throw null;
    }
}
