/*
 * Single-method callback that discards every frame the sink still holds.
 */
package unnamed;

/**
 * The frames waiting in the sink to be released; b drops them (on a flush, stop or start).
 */
public interface qa4 {
    void b();
}
