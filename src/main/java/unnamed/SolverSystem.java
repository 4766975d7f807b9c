/*
 * Variables are created lazily, one per anchor, and numbered by their index in variables. setValue
 * fixes a value, and the add methods compute a value at once from values already set, so callers
 * must add constraints in dependency order. Nothing is revisited later; rows only collects the
 * rows that were added.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The equation system a layout is solved with. Each anchor gets one variable; equations are
 * applied as they are added, in order, so an anchor placed after the anchors it depends on gets
 * its position at once: addEqual puts a at b plus a margin, addInequality keeps a at least at b
 * plus a margin, and a row gives the one unknown variable its value from the known ones.
 */
public final class SolverSystem {
    public final ArrayList<SystemVariable> variables = new ArrayList<>();
    public final ArrayList<SolverRow> rows = new ArrayList<>();

    /** The anchor's position as the system placed it, rounded to a whole pixel (0 when it has none). */
    public static int positionOf(WidgetAnchor anchor) {
        SystemVariable variable = anchor.variable;
        // Adding 0.5 before the cast rounds non-negative values to the nearest pixel: 12.5 becomes
        // 13 and 12.4 becomes 12.
        return variable == null ? 0 : (int) (variable.value + 0.5f);
    }

    public final SystemVariable variableFor(WidgetAnchor anchor) {
        if (anchor == null) {
            return null;
        }
        // The variable is created once and cached on the anchor, so later calls for that anchor
        // return the same one; its id is its index in variables.
        if (anchor.variable == null) {
            SystemVariable variable = new SystemVariable(this.variables.size());
            this.variables.add(variable);
            anchor.variable = variable;
        }
        return anchor.variable;
    }

    public final void setValue(SystemVariable variable, int value) {
        variable.value = value;
        variable.known = true;
    }

    /** a >= b + margin; strength is the priority of the constraint, unused here. */
    public final void addInequality(SystemVariable a, SystemVariable b, int margin, int strength) {
        if (a == null || b == null) {
            return;
        }
        float minimum = b.value + margin;
        // This only ever raises a. An unknown a takes the minimum and a known a below it is pushed
        // up; for example, with b 10 and margin 8, an a of 12 becomes 18 while an a of 30 stays.
        if (!a.known || a.value < minimum) {
            a.value = minimum;
            a.known = true;
        }
    }

    /** a == b + margin. */
    public final void addEqual(SystemVariable a, SystemVariable b, int margin, int strength) {
        if (a == null || b == null) {
            return;
        }
        a.value = b.value + margin;
        a.known = true;
    }

    public final SolverRow createRow() {
        return new SolverRow();
    }

    /** Solves the row for its single unknown variable (the first one not yet known). */
    public final void addRow(SolverRow row) {
        this.rows.add(row);
        SystemVariable unknown = null;
        float unknownFactor = 0f;
        float sum = row.constant;
        for (java.util.Map.Entry<SystemVariable, Float> term : row.terms.entrySet()) {
            SystemVariable variable = term.getKey();
            // Only the first unknown variable is solved for; every other term adds its current
            // value times its factor to sum.
            if (unknown == null && !variable.known) {
                unknown = variable;
                unknownFactor = term.getValue();
            } else {
                sum += variable.value * term.getValue();
            }
        }
        // When every variable is already known, the first term is solved again, with its own
        // contribution taken back out of sum.
        if (unknown == null) {
            java.util.Map.Entry<SystemVariable, Float> first = row.terms.entrySet().iterator().next();
            unknown = first.getKey();
            unknownFactor = first.getValue();
            sum -= unknown.value * unknownFactor;
        }
        if (unknownFactor != 0f) {
            // Solves factor times x plus sum equals 0. For example, terms x:2 and y:1 with y at 4
            // and constant -10 give a sum of -6, so x becomes 3. A zero factor leaves the variable
            // unchanged.
            unknown.value = -sum / unknownFactor;
            unknown.known = true;
        }
    }
}
