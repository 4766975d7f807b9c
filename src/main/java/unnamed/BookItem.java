package unnamed;

/**
 * A book of the new-study screen's lists.
 */
public final class BookItem {
    public int id;
    public String name;
    public String imageUrl;
    public String baromImageUrl;
    public int questionCount;
    public int examCount;
}
