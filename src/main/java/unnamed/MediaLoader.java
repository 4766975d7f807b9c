/*
 * Abstract base that keeps a period's track array, which starts empty, plus public settings and a
 * ready flag. Subclasses supply refreshState.
 */
package unnamed;

/**
 * A media period that loads a stream: the sample tracks it found, the settings its tracks get
 * once they are all known, and whether they are ready; refreshState moves its preparation on.
 */
public abstract class MediaLoader {
    public SampleTrack[] tracks = new SampleTrack[0];
    public Object trackSettings;
    public boolean tracksReady;

    public abstract void refreshState();
}
