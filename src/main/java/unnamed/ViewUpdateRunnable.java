/*
 * A Runnable posted for a MediaLoader. Mode 0 only refreshes the loader's state. Any other mode
 * first applies the loader's track settings to each sample track, sets tracksReady, and then
 * refreshes.
 */
package unnamed;

public final class ViewUpdateRunnable implements Runnable {
    public final int mode;
    public final MediaLoader owner;

    public ViewUpdateRunnable(MediaLoader mediaLoader, int i) {
        this.mode = i;
        this.owner = mediaLoader;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        MediaLoader mediaLoader = this.owner;
        switch (i) {
            case 0:
                mediaLoader.refreshState();
                break;
            default:
                for (SampleTrack sampleTrack : mediaLoader.tracks) {
                    sampleTrack.applySettings(mediaLoader.trackSettings);
                }
                // The flag is set only after every track has its settings and before the refresh,
                // so refreshState sees the tracks as ready and configured.
                mediaLoader.tracksReady = true;
                mediaLoader.refreshState();
                break;
        }
    }
}
