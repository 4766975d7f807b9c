/*
 * Holds the shared default Transformation. The private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

/** The bitmap transformations a request applies by default. */
public final class BitmapTransforms {
    /** The default bitmap transformation: the image as loaded. */
    public static final Transformation DEFAULT = new IdentityTransformation();

    private BitmapTransforms() {
    }
}
