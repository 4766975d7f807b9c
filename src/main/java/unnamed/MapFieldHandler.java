/*
 * The two shared instances differ only in the isLite flag, and the public constructor can make
 * more.
 */
package unnamed;

/** Makes and merges the map fields of messages; lite and full are the two shared handlers. */
public final class MapFieldHandler {
    public static final MapFieldHandler lite = new MapFieldHandler(true);
    public static final MapFieldHandler full = new MapFieldHandler(false);

    public final boolean isLite;

    public MapFieldHandler(boolean isLite) {
        this.isLite = isLite;
    }
}
