/*
 * Click listener that moves an AutoCompleteTextView's value one step through a list of items by
 * delegating to QuizAnalysisFragment.stepDropdownValue. Each click forwards the stored items, view
 * and callback unchanged, so a given instance always steps in the same direction.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;

import ir.privitra.app.QuizAnalysisFragment;

import java.util.ArrayList;

public final class SortClickListener implements View.OnClickListener {

    /*
    0 steps the dropdown value down, anything else steps it up
     */
    public final int mode;
    public final ArrayList items;
    public final AutoCompleteTextView view;
    public final QuestionCountListener callback;
    
    public SortClickListener(ArrayList items, AutoCompleteTextView view, QuestionCountListener callback, int mode) {
        this.mode = mode;
        this.items = items;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        // Example: mode 0 passes a step of -1, while mode 1 or mode 5 reaches default and passes
        // 1.
        switch (this.mode) {
        
            case 0:
                QuizAnalysisFragment.stepDropdownValue(this.items, this.view, this.callback, -1);
                break;
                
            default:
                QuizAnalysisFragment.stepDropdownValue(this.items, this.view, this.callback, 1);
        }
    }
}
