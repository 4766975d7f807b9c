/*
 * A plain holder of the entries and the timestamp.
 */
package unnamed;

/** A steering update: its clones and when it came. */
public class PathwayUpdate {
    public AbstractList2 entries;
    public long timestamp;
}
