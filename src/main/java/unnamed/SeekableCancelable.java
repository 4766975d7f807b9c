/*
 * Contract for work that can be cancelled or moved to a new position.
 */
package unnamed;

public interface SeekableCancelable {
    void cancel();

    void seekTo(long position);
}
