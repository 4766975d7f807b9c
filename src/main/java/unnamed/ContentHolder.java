/*
 * Holds one ContentItem in a final field set by the constructor.
 */
package unnamed;

public final class ContentHolder {
    public final ContentItem content;

    public ContentHolder(ContentItem contentItem) {
        this.content = contentItem;
    }
}
