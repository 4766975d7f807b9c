/*
 * Only stores the views it is given, root first, so a caller reaches each view through a field; it
 * neither finds nor changes them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Views of the completed-work dialog.
 */
public final class CompletedWorkBinding {
    public final ConstraintLayout root;
    public final ImageButton closeButton;
    public final CircularProgressIndicator progressIndicator;
    public final LinearLayout emptyView;
    public final View extraView;
    public final RecyclerView recyclerView;
    public final TextView countText;
    public final TextView percentText;
    public final TextView titleText;

    /**
     * The parameters take percentText before countText, unlike the field order, so callers must
     * pass them in this parameter order or the two text views swap.
     */
    public CompletedWorkBinding(ConstraintLayout root, ImageButton closeButton, CircularProgressIndicator progressIndicator, LinearLayout emptyView, View extraView, RecyclerView recyclerView, TextView percentText, TextView countText, TextView titleText) {
        this.root = root;
        this.closeButton = closeButton;
        this.progressIndicator = progressIndicator;
        this.emptyView = emptyView;
        this.extraView = extraView;
        this.recyclerView = recyclerView;
        this.countText = countText;
        this.percentText = percentText;
        this.titleText = titleText;
    }
}
