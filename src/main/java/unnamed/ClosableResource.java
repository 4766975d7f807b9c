package unnamed;

import java.io.Closeable;

/** A readable resource (such as the data of an image) that must be closed after use. */
public interface ClosableResource extends Closeable {
}
