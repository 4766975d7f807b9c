/*
 * Both methods take the same options object, so the strategy and the write see the same settings.
 */
package unnamed;

import java.io.File;

/** Writes a resource to a file. */
public interface qr0 {
    int getEncodeStrategy(yr2 options);

    boolean writeBitmapDrawable(Object data, File file, yr2 options);
}
