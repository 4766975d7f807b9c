/*
 * The private constructor means the class only serves its static field.
 */
package unnamed;

/** Helpers for writing parcels to remote services. */
public final class ParcelSupport {
    /** Written nowhere; read before a strong binder is written (class initialisation only). */
    public static int marker;

    private ParcelSupport() {
    }
}
