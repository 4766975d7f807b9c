/*
 * Binds one message card in a RecyclerView list. The constructor looks up six required views of
 * the item view and keeps them in final fields, then tries to find an optional progress bar and
 * check image. getCheckImage hands out the check image and refuses to return null.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class CheckMessageViewHolder extends ViewHolderBase {

    public final MaterialCardView card;
    public final View layout;
    public final TextView title;
    public final TextView content;
    public final TextView date;
    public final TextView status;
    public ProgressBar progressBar;
    public ImageView checkImage;
    public ValueAnimator animator;

    public CheckMessageViewHolder(View view) {
        super(view);
        // Each getClass() call throws a NullPointerException when findViewById finds nothing, so
        // an item view missing any of these six views fails the constructor.
        View viewFindViewById = view.findViewById(2131362546);
        viewFindViewById.getClass();
        this.card = (MaterialCardView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(2131362759);
        viewFindViewById2.getClass();
        this.layout = viewFindViewById2;
        View viewFindViewById3 = view.findViewById(2131363157);
        viewFindViewById3.getClass();
        this.title = (TextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(2131363156);
        viewFindViewById4.getClass();
        this.content = (TextView) viewFindViewById4;
        View viewFindViewById5 = view.findViewById(2131363135);
        viewFindViewById5.getClass();
        this.date = (TextView) viewFindViewById5;
        View viewFindViewById6 = view.findViewById(2131363174);
        viewFindViewById6.getClass();
        this.status = (TextView) viewFindViewById6;
        // Some item layouts lack the progress bar and check image.
        try {
            // A missing or mistyped view here throws inside the try and is swallowed. If the
            // progress bar is found but the check image is not, progressBar stays set and
            // checkImage stays null.
            View viewFindViewById7 = view.findViewById(2131362709);
            viewFindViewById7.getClass();
            this.progressBar = (ProgressBar) viewFindViewById7;
            View viewFindViewById8 = view.findViewById(2131362411);
            viewFindViewById8.getClass();
            this.checkImage = (ImageView) viewFindViewById8;
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns the check image, or calls throwUninitialized with the view's name when it was never
     * found. The trailing throw null raises a NullPointerException if that call returns.
     */
    public final ImageView getCheckImage() {
        ImageView imageView = this.checkImage;
        if (imageView != null) {
            return imageView;
        }
        PlanningAlarmUtils.throwUninitialized("img_check_message");
        throw null;
    }
}
