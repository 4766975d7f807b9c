/*
 * One method, replaceListener, given the owning AxisRenderer, the group and the new entry.
 */
package unnamed;

/**
 * A property whose value is a listener entry kept in a group: setting a new value takes the old
 * entry out of the group and puts the new one in.
 */
public interface PropertyBinder {
    void replaceListener(AxisRenderer owner, Object group, Object entry);
}
