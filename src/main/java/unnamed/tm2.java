/*
 * Single-constant enum whose toString gives a fixed label instead of COMPLETE.
 */
package unnamed;

public enum tm2 {
    COMPLETE;

    tm2() {
    }

    @Override
    public final String toString() {
        return "NotificationLite.Complete";
    }
}
