/*
 * Mutable value type for a final exam entry: ids, a free flag, year and month, a description, a
 * question count and a duration. equals and hashCode compare the same eight fields, and year and
 * description may be null.
 */
package unnamed;

public final class FinalExamModel {
   public long id;
   public long bookId;
   public boolean isFree;
   public String year;
   public int month;
   public String description;
   public int questionsCount;
   public int duration;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FinalExamModel)) {
         return false;
      } else {
         FinalExamModel model = (FinalExamModel)other;
         if (this.id != model.id) {
            return false;
         } else if (this.bookId != model.bookId) {
            return false;
         } else if (this.isFree != model.isFree) {
            return false;
         } else if (!PlanningAlarmUtils.safeEquals(this.year, model.year)) {
            return false;
         } else if (this.month != model.month) {
            return false;
         } else if (!PlanningAlarmUtils.safeEquals(this.description, model.description)) {
            return false;
         } else if (this.questionsCount != model.questionsCount) {
            return false;
         } else {
            return this.duration == model.duration;
         }
      }
   }

   @Override
   public final int hashCode() {
      long id = this.id;
      long bookId = this.bookId;
      // Mixes the fields with multiplier 31. Each long is folded to an int by XOR of its high and
      // low halves, and the boolean maps to 1231 or 1237.
      int hashCode = (((int) (id ^ id >>> 32) * 31 + (int) (bookId >>> 32 ^ bookId)) * 31 + (this.isFree ? 1231 : 1237)) * 31;
      String year = this.year;
      // A null year or description contributes 0 instead of its hash.
      int result = ((hashCode + (year == null ? 0 : year.hashCode())) * 31 + this.month) * 31;
      String description = this.description;
      return ((result + (description != null ? description.hashCode() : 0)) * 31 + this.questionsCount) * 31 + this.duration;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // questionsCount and duration are printed under the labels finalExamQuestionsCount and
      // finalExamDuration, not under their field names.
      builder.append("FinalExamModel(id=" + this.id + ", bookId=" + this.bookId + ", isFree=" + this.isFree + ", year=" + this.year + ", month=" + this.month + ", description=" + this.description + ", finalExamQuestionsCount=" + this.questionsCount + ", finalExamDuration=" + this.duration + ")");
      return builder.toString();
   }
}
