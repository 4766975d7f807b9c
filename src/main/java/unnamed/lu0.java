/*
 * Gives the HTTP client its default adapters and converters. Subclasses override them and pass
 * their own level. The shared q instance also serves as a metadata decoder factory that supports
 * nothing.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The platform the HTTP client runs on: the call adapters (workers) and converters (listeners) it
 * adds by default. This base adds only the adapter that delivers callbacks on the given executor.
 */
public class lu0 {
    /** What the platform was made with (a subclass's setting, such as its pool size). */
    public final int level;

    /*
     * As the factory of the player's metadata decoders (q is the default one): k says whether a
     * format's metadata can be decoded and s makes its decoder. This build has no metadata
     * decoders, so no format is supported and asking for a decoder fails.
     */
    public static final lu0 q = new lu0(0);

    public boolean k(Owner format) {
        // No format is ever reported as supported.
        return false;
    }

    public NavItemMatcher s(Owner format) {
        // The message names the format through its toString.
        throw new IllegalArgumentException("Attempted to create decoder for unsupported MIME type: " + format);
    }

    public lu0(int level) {
        this.level = level;
    }

    public List createWorkers(Executor executor) {
        // The list holds just the executor adapter and cannot be modified; subclasses can override
        // this method to add more.
        return Collections.singletonList(new ExecutorConverterFactory(executor));
    }

    public List createListeners() {
        // No converters by default; the empty list is shared and cannot be modified.
        return Collections.emptyList();
    }
}
