/*
 * A value key of three ints whose equals and hashCode both use all three fields, so map entries
 * can be looked up by content.
 */
package unnamed;

/**
 * A school stage, grade and field together: the key of GradeSelectionDialog.GRADE_CODE_MAP, so two
 * keys with the same three values are equal. A stage without fields has field -1.
 */
public final class GradeStageScore {
    public final int stage;
    public final int grade;
    public final int schoolField;

    public GradeStageScore(int stage, int grade, int schoolField) {
        this.stage = stage;
        this.grade = grade;
        this.schoolField = schoolField;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GradeStageScore)) {
            return false;
        }
        GradeStageScore key = (GradeStageScore) other;
        return this.stage == key.stage && this.grade == key.grade && this.schoolField == key.schoolField;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in with multiplier 31. For example, stage 1, grade 2, field 3 gives
        // (1*31+2)*31+3 = 1026, and field -1 for a stage without fields gives 1022.
        return (this.stage * 31 + this.grade) * 31 + this.schoolField;
    }

    @Override
    public final String toString() {
        return "GradeStageScore(stage=" + this.stage + ", grade=" + this.grade + ", schoolField=" + this.schoolField + ")";
    }
}
