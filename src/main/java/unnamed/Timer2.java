/*
 * Single-method interface whose tick is invoked once per deferred step.
 */
package unnamed;

/** Something that a deferred task advances by one step. */
public interface Timer2 {
    void tick();
}
