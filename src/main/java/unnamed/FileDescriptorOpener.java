/*
 * Implementations pair openFile with close on the same resource object, and getType reports the
 * class of what openFile returns.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/** Opens a file as a descriptor-like resource of a given type, and closes it again. */
public interface FileDescriptorOpener {
    Object openFile(File file) throws FileNotFoundException;

    void close(Object resource) throws IOException;

    Class getType();
}
