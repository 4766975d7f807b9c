/*
 * An immutable pair; no parsing happens here, and both strings are stored as given.
 */
package unnamed;

/** A date-time split into its date ("1403-02-15") and its time ("14:30", empty when absent). */
public final class DateParts {
    public final String date;
    public final String time;

    public DateParts(String date, String time) {
        this.date = date;
        this.time = time;
    }
}
