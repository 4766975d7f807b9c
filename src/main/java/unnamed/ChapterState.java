/*
 * Holds one chapter's display data: an id, a name, a studied total, a description, count, correct
 * and wrong figures, a list of score rows and a set of selected rows. The selection set starts
 * empty and is filled in place. equals, hashCode and toString cover every field, the selection
 * included, so the same chapter compares unequal once its selection changes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ChapterState {
   public final int seasonId;
   public final String name;
   public final String totalStudied;
   public String description;
   public String count;
   public String correct;
   public String wrong;
   public final List scoreRows;
   public final Set selectedScoreRows;

   /**
    * defaults is a bit mask of omitted arguments, and only bit 4 is read. Example: defaults 4
    * makes totalStudied empty whatever was passed, while defaults 0 keeps the passed value.
    */
   public ChapterState(int seasonId, String name, String totalStudied, String description, String count, String correct, String wrong, ArrayList scoreRows, int defaults) {
      // bit 4 of the defaults mask means totalStudied was not passed
      String totalStudiedValue = (defaults & 4) != 0 ? "" : totalStudied;
      this.seasonId = seasonId;
      this.name = name;
      this.totalStudied = totalStudiedValue;
      this.description = description;
      this.count = count;
      this.correct = correct;
      this.wrong = wrong;
      this.scoreRows = scoreRows;
      // A LinkedHashSet keeps selected rows in the order they were added and drops duplicates. It
      // is created here and never taken from the caller.
      this.selectedScoreRows = new LinkedHashSet();
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ChapterState) {
            // Each String field and scoreRows is dereferenced with equals, so all must be non-null
            // or a NullPointerException is thrown.
            return this.seasonId == ((ChapterState)other).seasonId && this.name.equals(((ChapterState)other).name) && this.totalStudied.equals(((ChapterState)other).totalStudied) && this.description.equals(((ChapterState)other).description) && this.count.equals(((ChapterState)other).count) && this.correct.equals(((ChapterState)other).correct) && this.wrong.equals(((ChapterState)other).wrong) && this.scoreRows.equals(((ChapterState)other).scoreRows) && this.selectedScoreRows.equals(((ChapterState)other).selectedScoreRows);
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields in declaration order with multiplier 31, the same order equals compares
      // them in. The same non-null rule applies.
      int result = ((((((this.seasonId * 31 + this.name.hashCode()) * 31 + this.totalStudied.hashCode()) * 31 + this.description.hashCode()) * 31 + this.count.hashCode()) * 31 + this.correct.hashCode()) * 31 + this.wrong.hashCode()) * 31;
      return (this.scoreRows.hashCode() + result) * 31 + this.selectedScoreRows.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ChapterState(seasonId=" + this.seasonId + ", name=" + this.name + ", totalStudied=" + this.totalStudied + ", description=" + this.description + ", count=" + this.count + ", correct=" + this.correct + ", wrong=" + this.wrong + ", scoreRows=" + this.scoreRows + ", selectedScoreRows=" + this.selectedScoreRows + ")");
      return builder.toString();
   }
}
