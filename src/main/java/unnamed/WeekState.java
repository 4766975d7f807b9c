/*
 * Holds one immutable snapshot of the planning's week position. All fields are final, so any move
 * needs a new WeekState, and weekId is a boxed Long that may be null.
 */
package unnamed;

/**
 * Which week the planning shows: offset counts weeks from the current one (negative is past),
 * direction is the last move (-1 back, 1 forward, 0 none) and weekId the student week it moved
 * from.
 */
public final class WeekState {

    public final int offset;
    public final int direction;
    public final Long weekId;

    public WeekState(int offset, int direction, Long weekId) {
        this.offset = offset;
        this.direction = direction;
        this.weekId = weekId;
    }
}
