/*
 * Declares saving a Key request through a ResponseHandler callback and getting its File.
 */
package unnamed;

import java.io.File;

public interface FileSource {
    void saveTo(Key request, ResponseHandler callback);

    File getFile(Key request);
}
