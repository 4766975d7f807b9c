package unnamed;

/**
 * Gregorian to Persian (Jalali) dates, as the app shows them (the static helpers). An instance is
 * the helper a load balancer works through: the scheduled executor and timer, the connectivity
 * state it reports with its picker, the channel settings and the subchannels it creates.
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
        int jy = -1595 + (33 * (days / 12053));
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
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
}
