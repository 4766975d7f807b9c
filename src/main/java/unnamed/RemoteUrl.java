/*
 * Wraps a URL string; equality, hash and toString are all taken from the text.
 */
package unnamed;

import java.net.URL;

/** The address of a remote image: a URL string, compared by its text. */
public final class RemoteUrl {
    public final String url;

    public RemoteUrl(String url) {
        this.url = url;
    }

    public RemoteUrl(URL url) {
        // Uses the URL's string form, so comparisons never resolve hosts the way URL.equals does.
        this(url.toString());
    }

    @Override
    public boolean equals(Object other) {
        // An exact text match: differences in case or encoding make two addresses unequal.
        return other instanceof RemoteUrl && this.url.equals(((RemoteUrl) other).url);
    }

    @Override
    public int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public String toString() {
        return this.url;
    }
}
