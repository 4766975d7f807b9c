/*
 * Two static pass-throughs: one gives an AudioTrack.Builder its Context, and the other sets a
 * fixed lifecycle mode on a SurfaceView.
 */
package unnamed;

import android.content.Context;
import android.media.AudioTrack;
import android.view.SurfaceView;

public abstract class AudioSurfaceHelper {
    public static void setAudioTrackContext(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }

    public static void setSurfaceLifecycle(SurfaceView surfaceView) {
        surfaceView.setSurfaceLifecycle(2);
    }
}
