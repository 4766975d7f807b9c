/*
 * Mutable fields only; cloneRenditions reads baseId and spec.
 */
package unnamed;

/** One clone in a steering update: the pathway it copies, the new id, and how to build it. */
public class PathwayEntry {
    public String baseId;
    public String cloneId;
    public PathwaySpec spec;
}
