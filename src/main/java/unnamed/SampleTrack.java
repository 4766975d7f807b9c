package unnamed;

/** The samples of one track of a loading media period, queued until they are read. */
public abstract class SampleTrack {
    /** Applies the period's track settings (such as the start time offset) to this track. */
    public abstract void applySettings(Object settings);
}
