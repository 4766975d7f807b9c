/*
 * onCreateView builds every view in code, ties them into one PaymentItemBinding shared by the
 * three ClickHandler2 listeners, and builds an ExoPlayer when the stage has a video. The player
 * then follows the lifecycle: onResume plays it, onPause pauses it and onDestroyView releases it,
 * and each of these checks playerState for null. Whether the details are open survives re-creation
 * through onSaveInstanceState and a replayed click in onViewCreated, during which restoring is
 * set. onStart opens the sheet to full height, and onDetach tells the parent manager the sheet is
 * gone.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * The help video of the student's school stage, as a sheet under the tag "home-help-video".
 * Arguments: edu_stage (the stage whose video plays, HelpVideos.helpVideos), preference_key (the
 * preference that hides the video for good) and from_profile (opened from the settings screen).
 * On the home screen it shows itself until the student ticks "don't show again" and confirms
 * (ClickHandler2 kind 0 then stores preference_key); the close icon closes it for now. The
 * details under the video hold it paused while they are open. Once closed it tells its manager
 * "home-help-video-closed".
 *
 * No layout of this sheet is among the resources, so its views are built here.
 */
public class FilterFragment extends BaseDialogFragment {
    public PaymentItemBinding binding;
    /** The player of the video, while the view exists. */
    public PlayerState playerState;
    /** Whether the details are open. */
    public boolean expanded;
    /** Set while open details are brought back after the sheet was re-created. */
    public boolean restoring;

    /** Whether the student opened the video (from the settings screen) rather than it showing by itself. */
    public boolean isOpened() {
        // When there are no arguments, the sheet counts as not opened from settings and behaves as
        // the home-screen version, with its checkbox shown.
        Bundle arguments = getArguments();
        return arguments != null && arguments.getBoolean("from_profile", false);
    }

    /**
     * Closes the sheet when open is false (show opens it); allowStateLoss closes it even after the
     * state was saved.
     */
    public void setOpen(boolean open, boolean allowStateLoss) {
        // A request to open does nothing here; only false leads to a dismiss.
        if (open) {
            return;
        }
        // A plain dismiss after the state was saved would throw IllegalStateException in the
        // fragment library; the state-loss variant closes the sheet anyway.
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Context context = requireContext();
        // All sizes are dp scaled by density: at density 3.0 the 16 dp padding is 48 px and the
        // 220 dp video is 660 px tall.
        float dp = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * dp);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(context);
        title.setText("ویدیوی راهنما");
        title.setTextSize(18);
        // Zero width with weight 1 lets the title take all the width left after the 40 dp close
        // icon.
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ImageView closeIcon = new ImageView(context);
        closeIcon.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeIcon.setOnClickListener(new MultiActionClickListener(5, this));
        header.addView(closeIcon, new LinearLayout.LayoutParams((int) (40 * dp), (int) (40 * dp)));
        root.addView(header);

        PlayerView playerView = new PlayerView(context);
        root.addView(playerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (220 * dp)));

        LinearLayout detailsRow = new LinearLayout(context);
        detailsRow.setGravity(Gravity.CENTER_VERTICAL);
        ImageView icon = new ImageView(context);
        icon.setImageResource(android.R.drawable.ic_dialog_info);
        detailsRow.addView(icon, new LinearLayout.LayoutParams((int) (24 * dp), (int) (24 * dp)));
        AppCompatImageButton expandButton = new AppCompatImageButton(context);
        expandButton.setImageResource(android.R.drawable.arrow_down_float);
        detailsRow.addView(expandButton);
        root.addView(detailsRow);

        LinearLayout detailsLayout = new LinearLayout(context);
        detailsLayout.setOrientation(LinearLayout.VERTICAL);
        // The details start hidden; a saved open state reopens them in onViewCreated.
        detailsLayout.setVisibility(View.GONE);
        TextView details = new TextView(context);
        details.setText("این ویدیو را هر وقت خواستید از صفحهٔ تنظیمات دوباره ببینید.");
        detailsLayout.addView(details);
        AppCompatImageButton collapseButton = new AppCompatImageButton(context);
        collapseButton.setImageResource(android.R.drawable.arrow_up_float);
        detailsLayout.addView(collapseButton);
        root.addView(detailsLayout);

        MaterialCheckBox checkBox = new MaterialCheckBox(context);
        checkBox.setText("دیگر نمایش نده");
        // Opened from the settings screen the video is never hidden by it.
        checkBox.setVisibility(isOpened() ? View.GONE : View.VISIBLE);
        root.addView(checkBox);

        MaterialButton confirmButton = new MaterialButton(context);
        confirmButton.setText("متوجه شدم");
        root.addView(confirmButton);

        // The same binding goes to all three click handlers, so they work on these views, and it
        // is cleared again in onDestroyView.
        PaymentItemBinding binding = new PaymentItemBinding(root, checkBox, icon, expandButton, detailsLayout);
        this.binding = binding;
        confirmButton.setOnClickListener(new ClickHandler2(this, binding, 0));
        expandButton.setOnClickListener(new ClickHandler2(this, binding, 1));
        collapseButton.setOnClickListener(new ClickHandler2(binding, this));

        Bundle arguments = getArguments();
        // Without arguments stage 0 is looked up; a stage with no URL gets null, and then the
        // player view is hidden instead of a player being built.
        int stage = arguments == null ? 0 : arguments.getInt("edu_stage");
        String url = HelpVideos.helpVideos.get(stage);
        if (url != null) {
            // A fresh player is made for each view: it is built here and released in
            // onDestroyView, so a rebuilt view never reuses a released player.
            ExoPlayer player = new ExoPlayer.Builder(context).build();
            playerView.setPlayer(player);
            player.setMediaItem(MediaItem.fromUri(ApiClient.buildUrl(url)));
            player.prepare();
            // playerState is set only when a video exists, which is why every lifecycle method
            // below checks it first.
            this.playerState = new PlayerState(player);
        } else {
            playerView.setVisibility(View.GONE);
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The saved flag reopens the details by replaying the expand button's click, so the same
        // handler as a real tap does the work.
        if (savedInstanceState != null && savedInstanceState.getBoolean("expanded")) {
            // The details come back open; bringing them back does not hold the video paused.
            restoring = true;
            View expandButton = (View) binding.expandButton;
            expandButton.performClick();
            // performClick runs the handler at once, so restoring is true only while that handler
            // runs.
            restoring = false;
        }
    }

    /**
     * The sheet opens at its full height: at the collapsed height of a small screen its button
     * lay below the screen's edge.
     */
    @Override
    public void onStart() {
        // The dialog is cast to BottomSheetDialog, so the base class must create one, or this
        // throws ClassCastException. onStart runs each time the sheet becomes visible, so it
        // reopens at full height every time.
        super.onStart();
        ((BottomSheetDialog) getDialog()).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onResume() {
        super.onResume();
        PlayerState playerState = this.playerState;
        if (playerState != null) {
            playerState.play();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PlayerState playerState = this.playerState;
        if (playerState != null) {
            // Pausing keeps the player and its position; only onDestroyView releases the player.
            playerState.media.pause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only whether the details are open is saved; the playback position is not, so a
        // re-created sheet builds a new player that starts from the beginning.
        outState.putBoolean("expanded", expanded);
    }

    /**
     * Closed and gone from its manager: the home screen hears "home-help-video-closed" and may now
     * ask about an unfinished activity, which it holds back while the sheet is there.
     */
    @Override
    public void onDetach() {
        // Because this is posted in onDetach, the result goes out however the sheet left,
        // including when it is torn down to be re-created.
        getParentFragmentManager().setFragmentResult("home-help-video-closed", new Bundle());
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // Nulling playerState after release lets onResume and onPause skip it until a new view
        // builds another player, and nulling binding leaves the fragment holding no views once
        // they are gone.
        super.onDestroyView();
        PlayerState playerState = this.playerState;
        if (playerState != null) {
            playerState.media.release();
            this.playerState = null;
        }
        this.binding = null;
    }
}
