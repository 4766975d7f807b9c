/*
 * One mutable slot per variable: value and known start as 0 and false until the system sets them,
 * and id is fixed.
 */
package unnamed;

/** One unknown of a layout equation system: a position, with the value the system gave it. */
public final class SystemVariable {
    public final int id;
    public float value;
    public boolean known;

    public SystemVariable(int id) {
        this.id = id;
    }
}
