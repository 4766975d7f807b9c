package unnamed;

/** A video frame about to be shown, as a frame metadata listener (xa4) is told of it. */
public final class Event {
}
