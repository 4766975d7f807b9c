/*
 * Base for metadata frames. Subclasses pass their id up, and the id also serves as the string
 * form.
 */
package unnamed;

/** An ID3 frame of a media file's metadata, named by its four-letter id (such as "COMM"). */
public abstract class Frame {
    public final String id;

    protected Frame(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return this.id;
    }
}
