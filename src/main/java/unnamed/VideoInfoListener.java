/*
 * Hides the binding's overlay view when the rendering-start info code arrives, and reports that
 * event as handled.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

/**
 * The splash video's info: once its first frame is drawn (MEDIA_INFO_VIDEO_RENDERING_START, 3) the
 * cover over the video is taken away.
 */
public final class VideoInfoListener implements MediaPlayer.OnInfoListener {
    public final FragmentBinding binding;

    public VideoInfoListener(FragmentBinding binding) {
        this.binding = binding;
    }

    @Override
    public boolean onInfo(MediaPlayer player, int what, int extra) {
        if (what != 3) {
            // Any other info code is reported as unhandled by returning false.
            return false;
        }
        ((View) this.binding.overlay).setVisibility(View.GONE);
        return true;
    }
}
