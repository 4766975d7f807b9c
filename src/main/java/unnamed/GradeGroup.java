/*
 * Bundles a grade number, a name and a list of edu models into final fields; the list is kept as
 * passed, with no copy made.
 */
package unnamed;

import java.util.ArrayList;

/** One grade of the grade list: its code, its name and the edu models shown under it. */
public final class GradeGroup {

    public final int grade;
    public final String name;
    public final ArrayList eduModels;

    public GradeGroup(int grade, String name, ArrayList eduModels) {
        this.grade = grade;
        this.name = name;
        this.eduModels = eduModels;
    }
}
