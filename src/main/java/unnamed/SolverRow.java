/*
 * terms keeps insertion order, and SolverSystem.addRow relies on that order to pick the first
 * unknown variable.
 */
package unnamed;

import java.util.LinkedHashMap;

/** A linear equation of the system: the sum of each term's variable times its factor, plus constant, is 0. */
public final class SolverRow {
    public final LinkedHashMap<SystemVariable, Float> terms = new LinkedHashMap<>();
    public float constant;
}
