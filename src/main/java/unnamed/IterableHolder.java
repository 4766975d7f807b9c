/*
 * Iterable whose constructor fixes both the stored pair and the iterator type. Kind 0 keeps a
 * character sequence and a BiFunctionOperator for RangesIterator. Kind 1 keeps a file with a
 * bottom-up walk direction for SequenceIterator, and kind 2 keeps a callback and a dialog for
 * GeneratorIterator. Each call to iterator builds a fresh iterator and hands it this holder.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;

public final class IterableHolder<T> implements IterableSource {

    public final int kind;
    public final Object source;
    public final Object option;

    public IterableHolder(CharSequence charSequence, BiFunctionOperator predicate) {
        this.kind = 0;
        this.source = charSequence;
        this.option = predicate;
    }

    public IterableHolder(File sourceFile) {
        this.kind = 1;
        this.source = sourceFile;
        // The file form always uses a bottom-up walk direction; no constructor argument changes
        // it.
        this.option = kotlin.io.FileWalkDirection.BOTTOM_UP;
    }

    public IterableHolder(Action callback, QuestionCountListener dialog) {
        this.kind = 2;
        this.source = callback;
        this.option = dialog;
    }


    /** The iterator depends on which constructor built this holder. */
    @Override
    public final Iterator<T> iterator() {
        switch (kind) {
            case 0:
                return new RangesIterator(this);
            case 1:
                return new SequenceIterator(this);
            default:
                // Any kind other than 0 or 1 gets a GeneratorIterator.
                return new GeneratorIterator(this);
        }
    }
}
