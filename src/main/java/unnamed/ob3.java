/*
 * Implementations expose a held resource and its release.
 */
package unnamed;

/** A loaded resource held for reuse: its class, its size in bytes, releasing it, and its value. */
public interface ob3 {
    Class e();

    int c();

    void d();

    Object get();
}
