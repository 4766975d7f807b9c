/*
 * Provides a RuntimeException that stores an int kind set by each constructor. getMessage returns
 * a fixed chain-of-causes header for kind 1 and the normal message for all other kinds. Two
 * constructors build their own message: one from a Retrofit response's status code and text (kind
 * 5), and one from a Parcel's position and size (kind 11).
 */
package unnamed;

import android.os.Parcel;

import retrofit2.Response;

public class WrappedException extends RuntimeException {
    /**
     * Only kind 1 changes behaviour (in getMessage); every other value is just stored.
     */
    public final int kind;

    public WrappedException(int i) {
        super();
        this.kind = i;
    }

    public WrappedException(String str, int i) {
        super(str);
        this.kind = i;
    }

    public WrappedException(Throwable th, int i) {
        super(th);
        this.kind = i;
    }

    public WrappedException(int i, String str, Throwable th) {
        super(str, th);
        this.kind = i;
    }

    @Override // java.lang.Throwable
    public String getMessage() {
        switch (this.kind) {
            case 1:
                // Kind 1 ignores any message passed to the constructor.
                return "Chain of Causes for CompositeException In Order Received =>";
            default:
                return super.getMessage();
        }
    }

    public WrappedException(Response response) {
        // For example, a response with code 404 and message "Not Found" gives "HTTP 404 Not
        // Found".
        super("HTTP " + response.code() + " " + response.message());
        this.kind = 5;
    }

    public WrappedException(String str, Parcel parcel) {
        // The message is str, then " Parcel: pos=" and the data position, then " size=" and the
        // data size; e.g. "bad Parcel: pos=12 size=340".
        super(str + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        this.kind = 11;
    }
}
