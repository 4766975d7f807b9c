/*
 * Keeps the charset a line reader decodes its bytes with.
 */
package unnamed;

import java.nio.charset.Charset;

/** A line reader's charset, which its lines are decoded with. */
public final class CharsetHolder {
    public final Charset charset;

    public CharsetHolder(Charset charset) {
        this.charset = charset;
    }
}
