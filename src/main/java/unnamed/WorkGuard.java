/*
 * Single-method interface; post hands back, as a plain Object, whatever the work returns.
 */
package unnamed;

/** Runs work while holding a guard (such as a database transaction) and gives its result. */
public interface WorkGuard {
    Object post(GuardedWork work);
}
