/*
 * The base only stores root, which is final and set once; subclasses decide what each next call
 * returns.
 */
package unnamed;

import java.io.File;

/** One step of a file tree walk: the directory (or file) it stands at; next gives its files, then null. */
public abstract class FileIteratorBase {
    public final File root;

    public FileIteratorBase(File root) {
        this.root = root;
    }

    public abstract File next();
}
