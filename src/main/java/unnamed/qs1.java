/*
 * Single-method contract: callers invoke a to trigger the early work ahead of use.
 */
package unnamed;

/** A resource that can do its first, possibly costly, work ahead of use. */
public interface qs1 {
    void a();
}
