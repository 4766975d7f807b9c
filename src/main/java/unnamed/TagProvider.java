/*
 * Builds the request tag of a chapter details fragment; the hashCode keeps tags of two live
 * instances apart, for example 42 gives "ChapterMultiDetailsFragment-42".
 */
package unnamed;

import ir.privitra.app.ChapterMultiDetailsFragment;

/**
 * kind 0 yields the fragment's request tag: a fixed prefix and the fragment's hashCode.
 */
public final class TagProvider implements Action {
    public final ChapterMultiDetailsFragment fragment;
    public final int kind;

    public TagProvider(ChapterMultiDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return "ChapterMultiDetailsFragment-" + this.fragment.hashCode();
    }
}
