/*
 * Immutable once built. All three values are set in the constructor, and date may be null.
 */
package unnamed;

/**
 * The day the weekly planning was opened for: its planning day id, its name and, when known, its
 * date. Other days' dates are counted from it.
 */
public final class ReferenceDay {

    public final long dayId;
    public final String name;
    public final JalaliDate date;

    public ReferenceDay(long dayId, String name, JalaliDate date) {
        this.dayId = dayId;
        this.name = name;
        this.date = date;
    }
}
