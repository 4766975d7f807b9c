/*
 * Reads two required int arguments from a navigation Bundle into a map and exposes them through
 * typed getters. Equality compares the maps, and the hash is derived from the two ids.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashMap;

/** Navigation arguments of WordsStudyFragment: the book and the lesson whose words are listed. */
public final class LessonArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static LessonArgs fromBundle(Bundle bundle) {
        LessonArgs result = new LessonArgs();
        bundle.setClassLoader(LessonArgs.class.getClassLoader());
        // A missing key throws. A present key is read with getInt, which yields 0 if the stored
        // value is not an int.
        if (!bundle.containsKey("bookId")) {
            throw new IllegalArgumentException("Required argument \"bookId\" is missing and does not have an android:defaultValue");
        }
        result.arguments.put("bookId", bundle.getInt("bookId"));
        if (!bundle.containsKey("lessonId")) {
            throw new IllegalArgumentException("Required argument \"lessonId\" is missing and does not have an android:defaultValue");
        }
        result.arguments.put("lessonId", bundle.getInt("lessonId"));
        return result;
    }

    public final int getBookId() {
        // Unboxes the stored value, so a holder not built by fromBundle lacks the key and throws
        // NullPointerException.
        return (Integer) this.arguments.get("bookId");
    }

    public final int getLessonId() {
        return (Integer) this.arguments.get("lessonId");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        // Two holders are equal when their maps hold the same keys with equal boxed values.
        return this.arguments.equals(((LessonArgs) other).arguments);
    }

    @Override
    public final int hashCode() {
        // For example, bookId 2 and lessonId 5 give (2 + 31) * 31 + 5 = 1028.
        return (getBookId() + 31) * 31 + getLessonId();
    }

    @Override
    public final String toString() {
        return "LessonArgs{bookId=" + getBookId() + ", lessonId=" + getLessonId() + "}";
    }
}
