/*
 * Reads the multi-chapter screen's navigation arguments from a Bundle, checks that both are
 * present, and keeps them in a map that also defines equality, hashing and text. Only fromBundle
 * fills the map, so the getters expect an instance built by it.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments of the multi-chapter details screen: the selected chapters as JSON and the
 * study's whole duration in milliseconds, which the screen splits between the chapters.
 */
public final class ChapterStateViewModel implements NavArgs {
    /**
     * Holds the String under "selected_chapters_json" and the Long under "duration"; equals and
     * hashCode depend on this map alone.
     */
    public final HashMap arguments = new HashMap();

    public static ChapterStateViewModel fromBundle(Bundle bundle) {
        ChapterStateViewModel args = new ChapterStateViewModel();
        // The bundle's class loader is set before any value is read from it.
        bundle.setClassLoader(ChapterStateViewModel.class.getClassLoader());
        // A missing key is an error and not a default, so a caller that navigates without the
        // chapters fails here at once.
        if (!bundle.containsKey("selected_chapters_json")) {
            throw new IllegalArgumentException("Required argument \"selected_chapters_json\" is missing and does not have an android:defaultValue");
        }
        String chaptersJson = bundle.getString("selected_chapters_json");
        // A key that is present but holds null is rejected too, so getChaptersJson never returns
        // null for an instance built here.
        if (chaptersJson == null) {
            throw new IllegalArgumentException("Argument \"selected_chapters_json\" is marked as non-null but was passed a null value.");
        }
        args.arguments.put("selected_chapters_json", chaptersJson);
        // Only presence can be checked for duration: getLong returns 0 for a missing key, which
        // couldn't be told apart from a real zero.
        if (!bundle.containsKey("duration")) {
            throw new IllegalArgumentException("Required argument \"duration\" is missing and does not have an android:defaultValue");
        }
        // Stored boxed; getDurationMillis unboxes it again.
        args.arguments.put("duration", Long.valueOf(bundle.getLong("duration")));
        return args;
    }

    public final String getChaptersJson() {
        return (String) this.arguments.get("selected_chapters_json");
    }

    public final long getDurationMillis() {
        // Unboxing a missing entry throws NullPointerException, which can only happen on an
        // instance not built by fromBundle.
        return ((Long) this.arguments.get("duration")).longValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Two instances are equal when both arguments match, e.g. the same JSON text and the same
        // duration in milliseconds.
        return this.arguments.equals(((ChapterStateViewModel) obj).arguments);
    }

    @Override
    public final int hashCode() {
        return this.arguments.hashCode();
    }

    @Override
    public final String toString() {
        return "ChapterStateViewModel{chaptersJson=" + getChaptersJson() + ", durationMillis=" + getDurationMillis() + "}";
    }
}
