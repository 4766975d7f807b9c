/*
 * Swaps the video cover for the player when the play button is clicked.
 */
package unnamed;

import android.view.View;

import ir.privitra.app.DarslogFragment;

/**
 * The play button over the planning product's video (kind 5): the cover and the button give way
 * to the player, which starts playing.
 */
public final class TaggedClickListener implements View.OnClickListener {
    public final DarslogFragment fragment;
    public final int kind;

    public TaggedClickListener(DarslogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        DarslogFragment fragment = this.fragment;
        AccessBinding binding = fragment.accessBinding;
        // If either the binding or the controller is null, the click leaves the views as they are
        // and plays nothing.
        if (binding == null || fragment.playerController == null) {
            return;
        }
        // The views change before play is called, so the player is already visible when playback
        // starts.
        binding.coverImage.setVisibility(View.GONE);
        binding.playButton.setVisibility(View.GONE);
        binding.playerView.setVisibility(View.VISIBLE);
        fragment.playerController.play();
    }
}
