/*
 * An immutable date value with field-by-field equality.
 */
package unnamed;

/** A date of the Jalali (Persian) calendar; month runs 1..12. */
public final class JalaliDate {

    public final int year;
    public final int month;
    public final int day;

    public JalaliDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public boolean equals(Object obj) {
        // null fails instanceof, so equals(null) is false.
        if (!(obj instanceof JalaliDate)) {
            return false;
        }
        JalaliDate other = (JalaliDate) obj;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        // For month 1..12 and day 1..31, month * 31 + day stays below 961, so different dates in
        // one year never share a hash. Example: year 1, month 2, day 3 gives 1026.
        return (year * 31 + month) * 31 + day;
    }

    @Override
    public String toString() {
        return "JalaliDate(year=" + year + ", month=" + month + ", day=" + day + ")";
    }
}
