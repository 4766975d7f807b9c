package unnamed;

/** One item of content that a ContentHolder keeps. */
public final class ContentItem {
}
