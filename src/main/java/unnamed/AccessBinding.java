/*
 * Holds one final reference to each view of the planning-access panel, so callers can reach the
 * message panel and the status panel directly instead of searching by id each time. The
 * constructor is the only place the fields are set, so an instance describes one inflated panel
 * for its whole life. Nothing else is stored and nothing is computed.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * The views of the planning-access panel laid over the Darslog screen (the include 2131361811):
 * the message panel (icon or spinner, title, message, an action button with two pulse rings and a
 * second button), the status panel (the product's content: name, intro, description, cover and
 * video; its loading and error views; the start button with its pulse rings, the retry button
 * and the trial badge). Arguments come in the order of the views' ids.
 */
public final class AccessBinding {
    /** 2131361811: the whole panel. */
    public final FrameLayout root;

    // The message panel.
    /** 2131361812 */
    public final MaterialButton primaryButton;
    /** 2131361813 */
    public final View actionPulseInner;
    /** 2131361814 */
    public final View actionPulseOuter;
    /** 2131361815: the primary button with its pulse rings. */
    public final FrameLayout actionContainer;
    /** 2131361816 */
    public final ProgressBar spinner;
    /** 2131361817 */
    public final MaterialButton secondaryButton;
    /** 2131361818 */
    public final MaterialCardView messagePanel;
    /** 2131361819 */
    public final TextView message;
    /** 2131361820 */
    public final ImageView icon;
    /** 2131361821 */
    public final TextView title;

    // The status panel.
    /** 2131362062: the start (purchase) button, which pulses while enabled. */
    public final MaterialButton refreshButton;
    /** 2131362069: reloads the product after an error. */
    public final MaterialButton enrollButton;
    /** 2131362075 */
    public final MaterialButton trialBadge;
    /** 2131362608 */
    public final LinearLayout statusPanel;
    /** 2131362690: the product's content, hidden while it loads or failed. */
    public final NestedScrollView actionPanel;
    /** 2131362691 */
    public final TextView descriptionText;
    /** 2131362692 */
    public final MaterialCardView errorView;
    /** 2131362693 */
    public final ImageView coverImage;
    /** 2131362694 */
    public final TextView introText;
    /** 2131362695 */
    public final TextView titleText;
    /** 2131362696 */
    public final PlayerView playerView;
    /** 2131362697: shown while the product loads. */
    public final ProgressBar progressView;
    /** 2131362698: the cover, player and play button. */
    public final ConstraintLayout mediaContainer;
    /** 2131362699 */
    public final MaterialCardView playButton;
    /** 2131362712 */
    public final View refreshPulseInner;
    /** 2131362713 */
    public final View refreshPulseOuter;
    /** 2131362715 */
    public final TextView statusText;

    /**
     * The parameters follow the field order exactly, and each is stored as given with no null
     * checks. Because several parameters share a type (five MaterialButtons, three
     * MaterialCardViews, plain Views for the pulse rings), swapping two arguments of the same type
     * still compiles but binds the wrong view to a field, so callers must keep the order.
     */
    public AccessBinding(FrameLayout root, MaterialButton primaryButton, View actionPulseInner,
            View actionPulseOuter, FrameLayout actionContainer, ProgressBar spinner,
            MaterialButton secondaryButton, MaterialCardView messagePanel, TextView message,
            ImageView icon, TextView title, MaterialButton refreshButton, MaterialButton enrollButton,
            MaterialButton trialBadge, LinearLayout statusPanel, NestedScrollView actionPanel,
            TextView descriptionText, MaterialCardView errorView, ImageView coverImage,
            TextView introText, TextView titleText, PlayerView playerView, ProgressBar progressView,
            ConstraintLayout mediaContainer, MaterialCardView playButton, View refreshPulseInner,
            View refreshPulseOuter, TextView statusText) {
        // The root is the panel itself, and both sub-panels sit inside it.
        this.root = root;
        // The next ten assignments fill the message-panel fields.
        this.primaryButton = primaryButton;
        this.actionPulseInner = actionPulseInner;
        this.actionPulseOuter = actionPulseOuter;
        this.actionContainer = actionContainer;
        this.spinner = spinner;
        this.secondaryButton = secondaryButton;
        this.messagePanel = messagePanel;
        this.message = message;
        this.icon = icon;
        this.title = title;
        // From here on the fields belong to the status panel, in the same id order as the
        // parameter list.
        this.refreshButton = refreshButton;
        this.enrollButton = enrollButton;
        this.trialBadge = trialBadge;
        this.statusPanel = statusPanel;
        this.actionPanel = actionPanel;
        this.descriptionText = descriptionText;
        this.errorView = errorView;
        this.coverImage = coverImage;
        this.introText = introText;
        this.titleText = titleText;
        // The player view is stored like any other view; this constructor does not attach a player
        // to it.
        this.playerView = playerView;
        this.progressView = progressView;
        this.mediaContainer = mediaContainer;
        this.playButton = playButton;
        // The two refresh pulse rings are plain Views, like the action pulse rings, so any pulsing
        // is driven from outside this class.
        this.refreshPulseInner = refreshPulseInner;
        this.refreshPulseOuter = refreshPulseOuter;
        this.statusText = statusText;
    }
}
