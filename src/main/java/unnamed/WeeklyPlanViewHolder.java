/*
 * View holder whose root is the FrameLayout in the Encoder2's first field; it keeps the Encoder2
 * as its binding.
 */
package unnamed;

import android.widget.FrameLayout;

public final class WeeklyPlanViewHolder extends ViewHolderBase {

    public final Encoder2 binding;


    public WeeklyPlanViewHolder(Encoder2 encoder2) {
        super((FrameLayout) encoder2.first);
        this.binding = encoder2;
    }
}
