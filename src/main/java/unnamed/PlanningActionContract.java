/*
 * A marker interface that adds nothing to CallableContract.
 */
package unnamed;

public interface PlanningActionContract extends CallableContract {
}
