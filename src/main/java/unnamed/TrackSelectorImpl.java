/*
 * A plain mutable holder: parameters starts as a fresh Parameters with spatialAudioEnabled false,
 * while spatializer and listener stay null until assigned.
 */
package unnamed;

/**
 * The track selector's state that a spatializer change is checked against: its parameters, the
 * spatializer and the player it tells to select tracks again.
 */
public final class TrackSelectorImpl {
    /** The selection parameters; spatial audio is one of them. */
    public static final class Parameters {
        public boolean spatialAudioEnabled;
    }

    public Parameters parameters = new Parameters();
    public SpatializerHelper spatializer;
    public PlayerInternal listener;
}
