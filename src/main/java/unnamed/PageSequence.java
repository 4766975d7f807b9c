package unnamed;

/** Where a paged fetch reads its pages from, one page key after another. */
public interface PageSequence {
}
