package unnamed;

/** Media container helpers. */
public final class PurchaseKeys {

    /** The log tag of the player that posts its tasks through these helpers. */
    public static final String tag = "ExoPlayerImpl";

    /** A spacing that has not been given. */
    public static final int DEFAULT_VALUE = Integer.MIN_VALUE;

    private PurchaseKeys() {
    }

    /** A handler on the current thread's looper, or the main looper when the thread has none. */
    public static android.os.Handler createHandler(android.os.Handler.Callback callback) {
        android.os.Looper looper = android.os.Looper.myLooper();
        if (looper == null) {
            looper = android.os.Looper.getMainLooper();
        }
        return new android.os.Handler(looper, callback);
    }

    /** The four-character code of an MP4 atom type, e.g. 0x6D6F6F76 is "moov". */
    public static String typeName(int type) {
        return "" + (char) ((type >> 24) & 0xFF) + (char) ((type >> 16) & 0xFF) + (char) ((type >> 8) & 0xFF) + (char) (type & 0xFF);
    }

    /** The calling thread's looper, or the main looper when the thread has none. */
    public static android.os.Looper currentLooper() {
        android.os.Looper looper = android.os.Looper.myLooper();
        return looper != null ? looper : android.os.Looper.getMainLooper();
    }
}
