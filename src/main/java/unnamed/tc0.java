/*
 * Immutable setting. tq1 fades only when durationMillis is above 0, so negative values also show
 * the image at once.
 */
package unnamed;

/** Fades a loaded image in over durationMillis (0 shows it at once). */
public final class tc0 {
    public final int durationMillis;

    public tc0(int durationMillis) {
        this.durationMillis = durationMillis;
    }
}
