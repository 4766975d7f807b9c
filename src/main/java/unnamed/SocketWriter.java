/*
 * Keeps a connection's pending bytes in an Okio buffer, together with the transport that receives
 * failures through onException. The sink and socket start as null until they are assigned.
 */
package unnamed;

import java.net.Socket;

import okio.Buffer;
import okio.Sink;

/**
 * Writes what is left in buffer to sink when a connection closes, then closes the sink and the
 * socket; every failure goes to the transport.
 */
public final class SocketWriter {
    public final Transport transport;
    public final Buffer buffer = new Buffer();
    public Sink sink;
    public Socket socket;

    public SocketWriter(Transport transport) {
        this.transport = transport;
    }

    /** The connection the writer belongs to. */
    public interface Transport {
        void onException(Throwable e);
    }
}
