/*
 * level is a mutable static, so every reader sees a change.
 */
package unnamed;

/** The log level the background components were configured with (3 is Log.DEBUG). */
public final class BaseConfig {
    public static int level = 3;

    private BaseConfig() {
    }
}
