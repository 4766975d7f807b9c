/*
 * A singleton with a private constructor, so INSTANCE is the only object of this type.
 */
package unnamed;

/** Checks whether Google Play services can be used on the device; there is one shared instance. */
public final class ApiAvailability {
    public static final ApiAvailability INSTANCE = new ApiAvailability();

    private ApiAvailability() {
    }
}
