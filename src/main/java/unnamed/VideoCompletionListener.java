/*
 * When playback completes, the listener marks the splash fragment as returning and navigates
 * onward, but only while the fragment is still added.
 */
package unnamed;

import android.media.MediaPlayer;

import ir.privitra.app.SplashFragment;

/**
 * The splash video has played to its end: the splash goes on to the next screen (2131361904), as
 * it does at once when the splash is turned off; coming back to it later shows the logo instead of
 * playing the video again.
 */
public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SplashFragment fragment;
    public final FragmentBinding binding;

    public VideoCompletionListener(SplashFragment fragment, FragmentBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        SplashFragment fragment = this.fragment;
        // Completion can arrive after the fragment has been removed, and in that case no flag is
        // set and no navigation happens.
        if (!fragment.isAdded()) {
            return;
        }
        // The flag is set before navigating, so it is already in place whenever this fragment is
        // shown again.
        fragment.isReturning = true;
        ViewUtils.findNavController(fragment).navigate(2131361904, null, null);
    }
}
