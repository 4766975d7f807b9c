/*
 * Both constructors convert through the Gregorian fields of a Calendar in the device's default
 * time zone, so the same instant can map to different days on devices in different zones.
 */
package unnamed;

import java.util.Calendar;

/** A day of the Persian (Jalali) calendar; month is 1..12. */
public final class PersianDate {
    public final int year;
    public final int month;
    public final int day;

    /** Today. */
    public PersianDate() {
        this(System.currentTimeMillis());
    }

    /** The day of the given time in the device's time zone. */
    public PersianDate(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        int gy = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to give the 1..12 month the converter takes.
        int gm = calendar.get(Calendar.MONTH) + 1;
        int gd = calendar.get(Calendar.DAY_OF_MONTH);
        int[] jalali = CalendarConverter.gregorianToJalali(gy, gm, gd);
        this.year = jalali[0];
        this.month = jalali[1];
        this.day = jalali[2];
    }
}
