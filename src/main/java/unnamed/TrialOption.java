/*
 * A singleton: the private constructor leaves INSTANCE as the only object, so it can be compared
 * by identity, and id() always returns the fixed key trial.
 */
package unnamed;

/** The free trial row of the planning purchase list; there is only one. */
public final class TrialOption extends PlanningPurchaseOption {
    public static final TrialOption INSTANCE = new TrialOption();

    private TrialOption() {
    }

    @Override
    public final String id() {
        return "trial";
    }

    @Override
    public final String toString() {
        return "TrialOption";
    }
}
