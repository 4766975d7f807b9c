/*
 * Holds two non-null seek points; either constructor rejects null before any field is set.
 */
package unnamed;

/** The seek points around a requested time: the one at or before it and the one after it. */
public final class zh3 {
    public final ci3 first;
    public final ci3 second;

    /**
     * first and second then refer to the very same object.
     */
    public zh3(ci3 point) {
        this(point, point);
    }

    public zh3(ci3 first, ci3 second) {
        // getClass() throws NullPointerException on null, so neither field can ever hold null.
        first.getClass();
        second.getClass();
        this.first = first;
        this.second = second;
    }
}
