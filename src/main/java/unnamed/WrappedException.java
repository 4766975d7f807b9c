package unnamed;

import retrofit2.Response;

import android.os.Parcel;

/**
 * RuntimeException whose `kind` records which constructor built it. Only kind 1 replaces the
 * message.
 */
public class WrappedException extends RuntimeException {
    public final int kind;

    public WrappedException(int i) {
        this.kind = i;
        super();
    }

    public WrappedException(String str, int i) {
        this.kind = i;
        super(str);
    }

    public WrappedException(Throwable th, int i) {
        this.kind = i;
        super(th);
    }

    public WrappedException(int i, String str, Throwable th) {
        this.kind = i;
        super(str, th);
    }

    @Override // java.lang.Throwable
    public String getMessage() {
        switch (this.kind) {
            case 1:
                // Kind 1 ignores any stored message and always returns this fixed header.
                return "Chain of Causes for CompositeException In Order Received =>";
            default:
                return super.getMessage();
        }
    }

    /**
     * The message is "HTTP", the status code and the reason, e.g. "HTTP 404 Not Found".
     */
    public WrappedException(Response response) {
        this.kind = 5;
        okhttp3.Response meta = response.raw();
        super("HTTP " + meta.code() + " " + meta.message());
    }

    public WrappedException(String str, Parcel parcel) {
        this.kind = 11;
        int dataPosition = parcel.dataPosition();
        int dataSize = parcel.dataSize();
        int length = str.length();
        int length2 = String.valueOf(dataPosition).length();
        int length3 = String.valueOf(dataSize).length();
        // Exact result length: 13 and 6 are the lengths of " Parcel: pos=" and " size=". E.g.
        // "bad" with pos 12 and size 340 gives 3+13+2+6+3 = 27.
        StringBuilder sb = new StringBuilder(length + 13 + length2 + 6 + length3);
        sb.append(str);
        sb.append(" Parcel: pos=");
        sb.append(dataPosition);
        sb.append(" size=");
        sb.append(dataSize);
        super(sb.toString());
    }
}
