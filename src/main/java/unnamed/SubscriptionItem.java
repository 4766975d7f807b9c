/*
 * An immutable row model whose fields are all set once in the constructor. remainingDays is a
 * boxed Long and may be null, while renewable is always a plain true or false.
 */
package unnamed;

/**
 * A subscription row: its name and type, first access date, last day, the days left and whether
 * it can be renewed.
 */
public final class SubscriptionItem {
    public final String name;
    public final String type;
    public final String startDate;
    public final String lastDay;
    public final Long remainingDays;
    public final boolean renewable;

    public SubscriptionItem(String name, String type, String startDate, String lastDay, Long remainingDays, boolean renewable) {
        this.name = name;
        this.type = type;
        this.startDate = startDate;
        this.lastDay = lastDay;
        this.remainingDays = remainingDays;
        this.renewable = renewable;
    }
}
