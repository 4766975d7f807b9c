/*
 * Navigation arguments holding one required int, bookId, in a map that getBookId reads and that
 * equality, hashing and toString all rely on.
 */
package unnamed;

import androidx.navigation.NavArgs;
import android.os.Bundle;

import java.util.HashMap;

public final class WordsLessonsFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static WordsLessonsFragmentArgs fromBundle(Bundle bundle) {
        WordsLessonsFragmentArgs wordsLessonsFragmentArgs = new WordsLessonsFragmentArgs();
        bundle.setClassLoader(WordsLessonsFragmentArgs.class.getClassLoader());
        // Only key presence is checked; the value is read with getInt, so a key stored under
        // another type yields the Bundle default rather than an error.
        if (bundle.containsKey("bookId")) {
            wordsLessonsFragmentArgs.arguments.put("bookId", Integer.valueOf(bundle.getInt("bookId")));
            return wordsLessonsFragmentArgs;
        }
        // A missing key is passed to SwitchedDispatcher.throwIllegalArgument; the null return is
        // reached only if that call returns.
        SwitchedDispatcher.throwIllegalArgument("Required argument \"bookId\" is missing and does not have an android:defaultValue");
        return null;
    }

    public final int getBookId() {
        return ((Integer) this.arguments.get("bookId")).intValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        WordsLessonsFragmentArgs wordsLessonsFragmentArgs = (WordsLessonsFragmentArgs) obj;
        return this.arguments.containsKey("bookId") == wordsLessonsFragmentArgs.arguments.containsKey("bookId") && getBookId() == wordsLessonsFragmentArgs.getBookId();
    }

    @Override
    public final int hashCode() {
        // Depends only on bookId, matching equals; e.g. bookId 5 gives 36.
        return 31 + getBookId();
    }

    @Override
    public final String toString() {
        return "WordsLessonsFragmentArgs{bookId=" + getBookId() + "}";
    }
}
