/*
 * A single mutable flag that stays false until something sets it.
 */
package unnamed;

/** Whether the device's audio spatializer is available. */
public final class SpatializerHelper {
    public boolean available;
}
