package unnamed;

/** A track sink that drops what it is given. */
public class EmptyTrackOutput implements TrackSink {
}
