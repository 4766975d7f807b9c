package unnamed;

/** How an in-app message card is laid out on the screen. */
public final class LayoutSettings {
}
