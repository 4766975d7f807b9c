/*
 * Wraps one PlanningSubscription as a row of the purchase list. Equality and hash come from that
 * subscription, and the id is built from its product id.
 */
package unnamed;

import ir.privitra.app.model.res.PlanningSubscription;

import java.util.Objects;

/** A paid subscription row of the planning purchase list. */
public final class SubscriptionOption extends PlanningPurchaseOption {
    public final PlanningSubscription subscription;

    public SubscriptionOption(PlanningSubscription subscription) {
        this.subscription = subscription;
    }

    /** Rows of the same planning product are the same row. */
    @Override
    public final String id() {
        // The prefix is joined with pp_id, so pp_id 5 gives "subscription-5".
        return "subscription-" + this.subscription.getPp_id();
    }

    @Override
    public final boolean equals(Object other) {
        // Equality defers to the wrapped subscription's equals: wrappers of equal subscriptions
        // are equal, and a null subscription equals only another null one.
        return this == other || (other instanceof SubscriptionOption
                && Objects.equals(this.subscription, ((SubscriptionOption) other).subscription));
    }

    @Override
    public final int hashCode() {
        // Hashes the same field that equals compares, so equal rows hash alike; a null
        // subscription hashes to 0.
        return Objects.hashCode(this.subscription);
    }

    @Override
    public final String toString() {
        return "SubscriptionOption(subscription=" + this.subscription + ")";
    }
}
