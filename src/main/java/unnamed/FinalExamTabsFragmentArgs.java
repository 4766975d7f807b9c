/*
 * Typed navigation arguments read from a Bundle into a map keyed by argument name. fromBundle
 * requires book_id and a non-null book_name and defaults edu_id to -1. Each missing or null
 * required value goes through throwIllegalArgument. The getters, equals, hashCode and toString all
 * read back through that map.
 */
package unnamed;

import androidx.navigation.NavArgs;
import android.os.Bundle;

import java.util.HashMap;

public final class FinalExamTabsFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    public static FinalExamTabsFragmentArgs fromBundle(Bundle bundle) {
        FinalExamTabsFragmentArgs finalExamTabsFragmentArgs = new FinalExamTabsFragmentArgs();
        // Set before reading so any parcelled values unpack with this class's loader.
        bundle.setClassLoader(FinalExamTabsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("book_id")) {
            // containsKey is checked first because getInt gives 0 for an absent key.
            finalExamTabsFragmentArgs.values.put("book_id", Integer.valueOf(bundle.getInt("book_id")));
            if (bundle.containsKey("book_name")) {
                String string = bundle.getString("book_name");
                if (string != null) {
                    finalExamTabsFragmentArgs.values.put("book_name", string);
                    if (bundle.containsKey("edu_id")) {
                        finalExamTabsFragmentArgs.values.put("edu_id", Integer.valueOf(bundle.getInt("edu_id")));
                        return finalExamTabsFragmentArgs;
                    }
                    // edu_id is optional and defaults to -1.
                    finalExamTabsFragmentArgs.values.put("edu_id", -1);
                    return finalExamTabsFragmentArgs;
                }
                // The null return is reached only if throwIllegalArgument returns.
                SwitchedDispatcher.throwIllegalArgument("Argument \"book_name\" is marked as non-null but was passed a null value.");
                return null;
            }
            SwitchedDispatcher.throwIllegalArgument("Required argument \"book_name\" is missing and does not have an android:defaultValue");
            return null;
        }
        SwitchedDispatcher.throwIllegalArgument("Required argument \"book_id\" is missing and does not have an android:defaultValue");
        return null;
    }

    /**
     * Unboxing throws NullPointerException when the key is absent, as on an instance made with the
     * no-argument constructor.
     */
    public final int getBookId() {
        return ((Integer) this.values.get("book_id")).intValue();
    }

    public final String getBookName() {
        return (String) this.values.get("book_name");
    }

    public final int getEduId() {
        return ((Integer) this.values.get("edu_id")).intValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FinalExamTabsFragmentArgs finalExamTabsFragmentArgs = (FinalExamTabsFragmentArgs) obj;
        // Each key's presence and its value must both match. book_name is compared null-safely
        // below.
        if (this.values.containsKey("book_id") != finalExamTabsFragmentArgs.values.containsKey("book_id") || getBookId() != finalExamTabsFragmentArgs.getBookId() || this.values.containsKey("book_name") != finalExamTabsFragmentArgs.values.containsKey("book_name")) {
            return false;
        }
        if (getBookName() == null ? finalExamTabsFragmentArgs.getBookName() == null : getBookName().equals(finalExamTabsFragmentArgs.getBookName())) {
            return this.values.containsKey("edu_id") == finalExamTabsFragmentArgs.values.containsKey("edu_id") && getEduId() == finalExamTabsFragmentArgs.getEduId();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, bookId 1, a null bookName and eduId -1 give ((1 + 31) * 31 + 0) * 31 - 1 =
        // 30751.
        return getEduId() + ((((getBookId() + 31) * 31) + (getBookName() != null ? getBookName().hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "FinalExamTabsFragmentArgs{bookId=" + getBookId() + ", bookName=" + getBookName() + ", eduId=" + getEduId() + "}";
    }
}
