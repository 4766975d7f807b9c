/*
 * Routes clicks of the picker's back button and error text to the fragment, using a kind fixed at
 * construction.
 */
package unnamed;

import android.view.View;

/** Clicks of the planning book picker: kind 0 closes it (back button), kind 1 loads the books again (error text). */
public final class PlanningClickListener implements View.OnClickListener {
    public final PlanningFragment fragment;
    public final int kind;

    public PlanningClickListener(PlanningFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.dismiss();
                return;
            default:
                // Every kind other than 0 reloads, not only kind 1.
                this.fragment.loadPlanningData();
        }
    }
}
