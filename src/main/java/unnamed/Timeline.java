package unnamed;

/** The windows and periods a player can play; a subclass tells them apart. */
public abstract class Timeline {

    public abstract boolean isEmpty();

    /** Fills period with the period whose uid is given, and returns it. */
    public abstract Period getPeriodByUid(Object uid, Period period);
}
