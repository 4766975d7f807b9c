/*
 * Layers read a chart model's value range through this interface.
 */
package unnamed;

/**
 * One layer's model of a chart as the layers see it: its values reach up to getUpper() and down
 * to getLower().
 */
public interface ViewItem {
    double getUpper();

    double getLower();

    /** Tells the model apart from others in its group: equal models have equal ids. */
    default int getId() {
        // Equal objects share a hash code, so equal models share an id, though unequal ones may
        // still collide.
        return hashCode();
    }
}
