/*
 * test may throw a checked exception, so callers must be ready to catch one.
 */
package unnamed;

/** Decides whether an error counts as a completion (true) or is passed on (false). */
public interface ErrorMapper {
    boolean test(Throwable error) throws Exception;
}
