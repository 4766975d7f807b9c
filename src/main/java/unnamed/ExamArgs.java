/*
 * fromBundle is the only place that fills the map: it checks the four keys in order and throws on
 * the first one that is missing, so every getter works on an instance it returned. Values are
 * boxed in the map and unboxed by the getters. Equality compares the maps, while hashCode and
 * toString read through the getters.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashMap;

/**
 * Navigation arguments of ShowFinalExamFragment, as FinalExamArgs puts them in the bundle:
 * book_id (the exam's book), final_exam_id (the exam's content), title (the content path:
 * "name", "name,minutes", "name)review id" or "name*url" by mode) and show_type (the mode, 1 to 5).
 */
public final class ExamArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    public static ExamArgs fromBundle(Bundle bundle) {
        ExamArgs result = new ExamArgs();
        // Set before any read, so the bundle unparcels its values with this app's class loader.
        bundle.setClassLoader(ExamArgs.class.getClassLoader());
        if (!bundle.containsKey("book_id")) {
            throw new IllegalArgumentException("Required argument \"book_id\" is missing and does not have an android:defaultValue");
        }
        result.arguments.put("book_id", bundle.getInt("book_id"));
        if (!bundle.containsKey("final_exam_id")) {
            throw new IllegalArgumentException("Required argument \"final_exam_id\" is missing and does not have an android:defaultValue");
        }
        result.arguments.put("final_exam_id", bundle.getInt("final_exam_id"));
        if (!bundle.containsKey("title")) {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        String title = bundle.getString("title");
        // containsKey passes for a key that is stored with a null value, so a null title needs its
        // own check.
        if (title == null) {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        result.arguments.put("title", title);
        if (!bundle.containsKey("show_type")) {
            throw new IllegalArgumentException("Required argument \"show_type\" is missing and does not have an android:defaultValue");
        }
        result.arguments.put("show_type", bundle.getInt("show_type"));
        return result;
    }

    public final int getExamId() {
        // Unboxing: on an ExamArgs that fromBundle did not make, the key is absent and this throws
        // NullPointerException.
        return (Integer) this.arguments.get("book_id");
    }

    public final int getContentId() {
        return (Integer) this.arguments.get("final_exam_id");
    }

    public final String getContentPath() {
        return (String) this.arguments.get("title");
    }

    public final int getMode() {
        return (Integer) this.arguments.get("show_type");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        return this.arguments.equals(((ExamArgs) other).arguments);
    }

    @Override
    public final int hashCode() {
        // Example: book 2, content 5, path hash h and mode 1 give ((33 * 31 + 5) * 31 + h) * 31 +
        // 1, that is (31868 + h) * 31 + 1.
        return ((((getExamId() + 31) * 31 + getContentId()) * 31 + getContentPath().hashCode()) * 31) + getMode();
    }

    @Override
    public final String toString() {
        return "ShowFinalExamFragmentArgs{bookId=" + getExamId() + ", finalExamId=" + getContentId()
                + ", title=" + getContentPath() + ", showType=" + getMode() + "}";
    }
}
