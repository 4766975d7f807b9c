/*
 * A plain holder handed to a word note sheet: three untyped references and a type code that tells
 * the reader how to cast each reference.
 */
package unnamed;

/**
 * What a word note sheet edits, by type: 10 the word shown in a words quiz (target the quiz,
 * holder the note as a Ref.ObjectRef, viewHolder the quiz's header views); 11 a row of the words
 * list (target the word id, holder the ResultAdapter, viewHolder the row's WordViewHolder).
 */
public final class ClickTag {
    public final Object target;
    public final Object holder;
    public final Object viewHolder;
    /**
     * Decides how target, holder and viewHolder are cast; nothing here checks that the code
     * matches the objects.
     */
    public final int type;

    public ClickTag(Object target, Object holder, Object viewHolder, int type) {
        this.target = target;
        this.holder = holder;
        this.viewHolder = viewHolder;
        this.type = type;
    }
}
