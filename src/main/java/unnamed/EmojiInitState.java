/*
 * Wraps the FontRequest that names the downloadable font provider and the query the emoji font is
 * fetched with.
 */
package unnamed;

import androidx.core.provider.FontRequest;

/** The loading of the emoji font: the font provider request it is made from. */
public final class EmojiInitState {
    public final FontRequest providerConfig;

    public EmojiInitState(FontRequest providerConfig) {
        this.providerConfig = providerConfig;
    }
}
