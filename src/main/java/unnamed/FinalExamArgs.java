/*
 * Navigation directions that pass a book id, a final exam id, a title and a show type to the
 * destination as a Bundle. The values live in one map and are read back through casting getters.
 * equals, hashCode and toString all go through those getters.
 */
package unnamed;

import androidx.navigation.NavDirections;
import android.os.Bundle;

import java.util.HashMap;

public final class FinalExamArgs implements NavDirections {
   /**
    * Holds boxed Integers and one String under four fixed keys; the constructor fills every key,
    * and a getter on a removed key would fail when unboxing null.
    */
   public final HashMap<String, Object> arguments = new HashMap<String, Object>();

   public FinalExamArgs(int bookId, String title) {
      this.arguments.put("book_id", bookId);
      // The final exam id and show type are fixed here rather than taken as parameters.
      this.arguments.put("final_exam_id", 0);
      this.arguments.put("title", title);
      this.arguments.put("show_type", 5);
   }

   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      HashMap<String, Object> arguments = this.arguments;
      // Each key is copied only if present; a null title is put as a null string.
      if (arguments.containsKey("book_id")) {
         bundle.putInt("book_id", (Integer)arguments.get("book_id"));
      }

      if (arguments.containsKey("final_exam_id")) {
         bundle.putInt("final_exam_id", (Integer)arguments.get("final_exam_id"));
      }

      if (arguments.containsKey("title")) {
         bundle.putString("title", (String)arguments.get("title"));
      }

      if (arguments.containsKey("show_type")) {
         bundle.putInt("show_type", (Integer)arguments.get("show_type"));
      }

      return bundle;
   }

   @Override
   public final int getActionId() {
      // Fixed action id, also folded into hashCode.
      return 2131361880;
   }

   public final int getBookId() {
      return (Integer)this.arguments.get("book_id");
   }

   public final int getFinalExamId() {
      return (Integer)this.arguments.get("final_exam_id");
   }

   public final int getShowType() {
      return (Integer)this.arguments.get("show_type");
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (other != null && FinalExamArgs.class == other.getClass()) {
            FinalExamArgs that = (FinalExamArgs)other;
            HashMap<String, Object> otherArguments = that.arguments;
            HashMap<String, Object> ownArguments = this.arguments;
            // Each key's presence must match before its value is compared; the title uses a
            // null-safe comparison.
            if (ownArguments.containsKey("book_id") != otherArguments.containsKey("book_id")) {
               return false;
            }

            if (this.getBookId() != that.getBookId()) {
               return false;
            }

            if (ownArguments.containsKey("final_exam_id") != otherArguments.containsKey("final_exam_id")) {
               return false;
            }

            if (this.getFinalExamId() != that.getFinalExamId()) {
               return false;
            }

            if (ownArguments.containsKey("title") != otherArguments.containsKey("title")) {
               return false;
            }

            String ownTitle = this.getTitle();
            String otherTitle = that.getTitle();
            if (ownTitle == null) {
               if (otherTitle != null) {
                  return false;
               }
            } else if (!ownTitle.equals(otherTitle)) {
               return false;
            }

            if (ownArguments.containsKey("show_type") != otherArguments.containsKey("show_type")) {
               return false;
            }

            if (this.getShowType() != that.getShowType()) {
               return false;
            }
         } else {
            result = false;
         }
      }

      return result;
   }

   public final String getTitle() {
      return (String)this.arguments.get("title");
   }

   @Override
   public final int hashCode() {
      // Mixes bookId, finalExamId, title and showType with factor 31, then adds the action id,
      // letting int overflow wrap. Example: bookId 1, finalExamId 0, null title and showType 5
      // give 992, then 953312, then 953317*31 + 2131361880 = 2160914707, which wraps to
      // -2134052589.
      int result = (this.getBookId() + 31) * 31;
      String title = this.getTitle();
      int titleHash;
      if (title != null) {
         titleHash = title.hashCode();
      } else {
         titleHash = 0;
      }

      result = ((this.getFinalExamId() + result) * 31 + titleHash) * 31;
      return (this.getShowType() + result) * 31 + 2131361880;
   }

   @Override
   public final String toString() {
      // Prints the action id and all four values inside a fixed label.
      StringBuilder builder = new StringBuilder("ActionFinalExamsFragmentToShowFinalExamFragment(actionId=");
      builder.append(this.getActionId());
      builder.append("){bookId=");
      builder.append(this.getBookId());
      builder.append(", finalExamId=");
      builder.append(this.getFinalExamId());
      builder.append(", title=");
      builder.append(this.getTitle());
      builder.append(", showType=");
      builder.append(this.getShowType());
      builder.append("}");
      return builder.toString();
   }
}
