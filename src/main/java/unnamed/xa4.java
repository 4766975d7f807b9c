package unnamed;

/**
 * Told the time of each frame about to be shown (a frame metadata listener); i_2 does nothing.
 */
public interface xa4 {
    /**
     * Shared no-op listener for places that need a listener but should do nothing.
     */
    xa4 i_2 = event -> {
    };

    void add(Event event);
}
