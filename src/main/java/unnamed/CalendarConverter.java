/*
 * Combines two roles. Static methods convert between Gregorian and Persian dates by counting days
 * from a fixed point and splitting the count into cycles, four-year blocks, years and months.
 * Abstract methods are the helper through which a load balancer reaches its executor, timer,
 * settings and subchannel creation, and reports its state.
 */
package unnamed;

/**
 * Gregorian to Persian (Jalali) dates and back, as the app shows them (the static helpers). An
 * instance is the helper a load balancer works through: the scheduled executor and timer, the
 * connectivity state it reports with its picker, the channel settings and the subchannels it
 * creates.
 */
public abstract class CalendarConverter {

    protected CalendarConverter() {
    }

    /** Rethrows the failure a coroutine was resumed with; a value passes. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public abstract java.util.concurrent.ScheduledExecutorService getScheduledExecutorService();

    public abstract TimerContext getTimer();

    /** Asks the name resolver to resolve again. */
    public abstract void reset();

    /** The load balancer's state changed; details carry the new picker. */
    public abstract void handleEvent(ConnectivityState connectivityState, EventDetails eventDetails);

    public abstract Exceptions2 getSettings();

    /** A new subchannel for the request. */
    public abstract NavItemMatcher createRequest(RequestSpec requestSpec);

    /**
     * The Persian date of a Gregorian one (month 1..12) as {year, month, day}, month 1..12:
     * 2024-03-20 gives {1403, 1, 1}.
     */
    public static int[] gregorianToJalali(int gy, int gm, int gd) {
        int[] daysBeforeMonth = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        int days = 355666 + (365 * gy) + ((gy2 + 3) / 4) - ((gy2 + 99) / 100) + ((gy2 + 399) / 400)
                + gd + daysBeforeMonth[gm - 1];
        // 12053 is the days in a 33-year Persian cycle (33 × 365 + 8) and 1461 the days in a
        // four-year block. For 2024-03-20 days is 1094997: 90 cycles leave 10227, which is exactly
        // seven blocks, so the year is 1403 with 0 days left.
        int jy = -1595 + (33 * (days / 12053));
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        // The first year of each block has 366 days, 0 to 365, and the later years 365 each. Day
        // 365 stays in that first year and becomes month 12, day 30.
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm;
        int jd;
        if (days < 186) {
            jm = 1 + days / 31;
            jd = 1 + days % 31;
        } else {
            jm = 7 + (days - 186) / 30;
            jd = 1 + (days - 186) % 30;
        }
        return new int[]{jy, jm, jd};
    }

    /**
     * The Gregorian date of a Persian one (month 1..12) as {year, month, day}, month 1..12:
     * 1403/1/1 gives {2024, 3, 20}.
     */
    public static int[] jalaliToGregorian(int jy, int jm, int jd) {
        jy += 1595;
        int days = -355668 + (365 * jy) + ((jy / 33) * 8) + (((jy % 33) + 3) / 4) + jd
                + ((jm < 7) ? (jm - 1) * 31 : ((jm - 7) * 30) + 186);
        // 146097 days make 400 Gregorian years and 36524 a century after the first. For 1403/1/1
        // days is 739330: five 400-year cycles leave 8845, and six blocks make the year 2024 with
        // 79 left, so gd is 80; removing 31 and 29 then leaves March 20.
        int gy = 400 * (days / 146097);
        days %= 146097;
        // The first century of each cycle has the extra leap day. Past it, the decrement aligns
        // the later centuries, and because their first year has no 29 February, days++ after day
        // 365 restores the 1461-day pattern below.
        if (days > 36524) {
            gy += 100 * (--days / 36524);
            days %= 36524;
            if (days >= 365) {
                days++;
            }
        }
        gy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            gy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int gd = days + 1;
        boolean leap = (gy % 4 == 0 && gy % 100 != 0) || (gy % 400 == 0);
        int[] monthDays = {0, 31, leap ? 29 : 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int gm = 1;
        while (gm <= 12 && gd > monthDays[gm]) {
            gd -= monthDays[gm];
            gm++;
        }
        return new int[]{gy, gm, gd};
    }
}
