/*
 * A plain holder of four values fixed at construction; label is declared as Object, but the
 * constructor takes a String.
 */
package unnamed;

/**
 * An item waiting to be reported with the reason it was chosen (tag) and the session it belongs to
 * (label), such as a video format that the metrics session reports once its size is known. kind
 * tells what the item is; 8 is a video format.
 */
public final class TaggedItem {
    public final Object item;
    public final int tag;
    public final Object label;
    public final int kind;

    public TaggedItem(Object item, int tag, String label, int kind) {
        this.item = item;
        this.tag = tag;
        this.label = label;
        this.kind = kind;
    }
}
