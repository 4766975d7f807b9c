/*
 * Subclasses supply id(), and rows with equal ids count as the same row.
 */
package unnamed;

/**
 * A row of the planning purchase list: the free trial (TrialOption) or a paid subscription
 * (SubscriptionOption). id() tells rows apart across list refreshes and keeps the selection.
 */
public abstract class PlanningPurchaseOption {
    public abstract String id();
}
