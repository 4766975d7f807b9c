/*
 * Holds one connection's keepalive interval in nanoseconds inside an AtomicLong, so threads can
 * read and raise it without a lock. The logger is static and shared by every instance.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

/** The keepalive time of a connection in nanoseconds, raised when the server asks for less traffic. */
public final class KeepAliveTime {
    public static final Logger logger = Logger.getLogger(KeepAliveTime.class.getName());

    public final AtomicLong nanos;

    public KeepAliveTime(long nanos) {
        this.nanos = new AtomicLong(nanos);
    }
}
