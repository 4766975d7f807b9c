package unnamed;

/** What is known of one load of media data, handed to load listeners with each load event. */
public final class LoadInfo {
}
