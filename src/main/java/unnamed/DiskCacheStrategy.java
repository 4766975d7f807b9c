/*
 * Strategies are identified only by name, which toString returns. Two instances with the same name
 * are still different objects, since equals is not overridden.
 */
package unnamed;

/**
 * Which data of an image load is kept in the disk cache. DEFAULT (automatic) keeps the source data
 * of remote images and the decoded result of local ones.
 */
public final class DiskCacheStrategy {
    public static final DiskCacheStrategy DEFAULT = new DiskCacheStrategy("AUTOMATIC");

    public final String name;

    public DiskCacheStrategy(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
