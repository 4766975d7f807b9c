/*
 * Carries the arguments of one NavDirections action in a map keyed by "book_id", "book_name" and
 * "edu_id". The constructor fills book_id and book_name and rejects a null name. getArguments
 * copies whichever keys are present into a Bundle for the navigation component. The typed getters,
 * equals, hashCode and toString all read the same map. The constructor never puts edu_id, so the
 * bundle receives -1 for it.
 */
package unnamed;

import androidx.navigation.NavDirections;
import android.os.Bundle;

import java.util.HashMap;

public final class ActionFinalExamsToFinalExamTabsDirections implements NavDirections {

    /**
     * Raw argument map that getArguments, the getters and equals all share. Keys are the argument
     * names and values are boxed Integer or String.
     */
    public final HashMap arguments;

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap arguments = this.arguments;
        if (arguments.containsKey("book_id")) {
            bundle.putInt("book_id", (Integer) arguments.get("book_id"));
        }

        if (arguments.containsKey("book_name")) {
            bundle.putString("book_name", (String) arguments.get("book_name"));
        }

        // edu_id is optional, but the bundle always gets the key: when it is absent from the map
        // the value is -1, so the receiving side always finds it.
        if (arguments.containsKey("edu_id")) {
            bundle.putInt("edu_id", (Integer) arguments.get("edu_id"));
        } else {
            bundle.putInt("edu_id", -1);
        }

        return bundle;
    }

    @Override
    public final int getActionId() {
        // Fixed action identifier, which also feeds hashCode and toString.
        return 2131361879;
    }

    public final int getBookId() {
        return (Integer) this.arguments.get("book_id");
    }

    public final String getBookName() {
        return (String) this.arguments.get("book_name");
    }

    public final int getEduId() {
        return (Integer) this.arguments.get("edu_id");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ActionFinalExamsToFinalExamTabsDirections.class != o.getClass()) {
            return false;
        }
        ActionFinalExamsToFinalExamTabsDirections other = (ActionFinalExamsToFinalExamTabsDirections) o;
        // Each key's presence is compared before its value, so a map that lacks a key never equals
        // one that holds it.
        if (this.arguments.containsKey("book_id") != other.arguments.containsKey("book_id")) {
            return false;
        }
        if (this.getBookId() != other.getBookId()) {
            return false;
        }
        if (this.arguments.containsKey("book_name") != other.arguments.containsKey("book_name")) {
            return false;
        }
        if (this.getBookName() != null ? !this.getBookName().equals(other.getBookName()) : other.getBookName() != null) {
            return false;
        }
        if (this.arguments.containsKey("edu_id") != other.arguments.containsKey("edu_id")) {
            return false;
        }
        return this.getEduId() == other.getEduId();
    }

    @Override
    public final int hashCode() {
        // Combines the three arguments and the action id with the multiply-by-31 scheme; a null
        // book name contributes 0.
        int result = 31 + this.getBookId();
        result = result * 31 + (this.getBookName() != null ? this.getBookName().hashCode() : 0);
        result = result * 31 + this.getEduId();
        return result * 31 + this.getActionId();
    }

    @Override
    public final String toString() {
        return "ActionFinalExamsFragmentToFinalExamTabsFragment(actionId=" + this.getActionId() + "){bookId=" + this.getBookId() + ", bookName=" + this.getBookName() + ", eduId=" + this.getEduId() + "}";
    }

    public ActionFinalExamsToFinalExamTabsDirections(int bookId, String bookName) {
        super();
        HashMap args = new HashMap();
        args.put("book_id", bookId);
        // A null name throws here, before the map is stored, so every constructed instance holds a
        // non-null book_name.
        if (bookName == null) {
            SwitchedDispatcher.throwIllegalArgument("Argument \"book_name\" is marked as non-null but was passed a null value.");
            throw null;
        }
        args.put("book_name", bookName);
        this.arguments = args;
    }
}
