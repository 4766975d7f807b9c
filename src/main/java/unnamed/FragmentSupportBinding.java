/*
 * Holds the already-found views of the support chat screen, so the screen code reaches them as
 * fields. It only stores references and does no lookup or setup.
 */
package unnamed;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of the support chat screen (layout 2131558515).
 */
public final class FragmentSupportBinding {
    /**
     * The layout's top view. replyLayout is a second ConstraintLayout, so the two must not be
     * swapped.
     */
    public final ConstraintLayout root;
    public final MaterialCardView inputCard;
    public final MaterialButton actionButton;
    public final EditText messageInput;
    public final FloatingActionButton fab;
    /**
     * backIcon and closeReplyIcon share the ImageView type, so only their order tells them apart.
     */
    public final ImageView backIcon;
    public final ImageView closeReplyIcon;
    public final ProgressBar progressBar;
    public final RelativeLayout progressLayout;
    /**
     * statusText, replyMessage and replyTitle are all TextViews, passed in that constructor order.
     */
    public final TextView statusText;
    public final RecyclerView messageList;
    public final ConstraintLayout replyLayout;
    public final TextView replyMessage;
    public final TextView replyTitle;

    /**
     * Every field is final and set once here. Several parameters share a type, so a caller passing
     * views out of order still compiles. Argument order must therefore follow the declarations
     * above.
     */
    public FragmentSupportBinding(ConstraintLayout root, MaterialCardView inputCard, MaterialButton actionButton, EditText messageInput, FloatingActionButton fab, ImageView backIcon, ImageView closeReplyIcon, ProgressBar progressBar, RelativeLayout progressLayout, TextView statusText, RecyclerView messageList, ConstraintLayout replyLayout, TextView replyMessage, TextView replyTitle) {
        this.root = root;
        this.inputCard = inputCard;
        this.actionButton = actionButton;
        this.messageInput = messageInput;
        this.fab = fab;
        this.backIcon = backIcon;
        this.closeReplyIcon = closeReplyIcon;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.statusText = statusText;
        this.messageList = messageList;
        this.replyLayout = replyLayout;
        this.replyMessage = replyMessage;
        this.replyTitle = replyTitle;
    }
}
