/*
 * Abstract closeable byte source exposing count, position and closed flag publicly.
 */
package unnamed;

import java.io.Closeable;

public abstract class ByteStreamReader implements Closeable {
    
    public int count;
    public int pos;
    public boolean closed;

    public abstract int read(byte[] buffer, int offset, int length);
}
