package unnamed;

/**
 * The layout settings an in-app message view is built with (the message copy reads none of them
 * yet; the views only keep it).
 */
public final class DisplayConfig {
}
