/*
 * Reads strings from the private preferences file "com.google.android.gms.signin" (mode 0 is
 * MODE_PRIVATE). Each read runs under a per-instance ReentrantLock, released in finally even if
 * the read throws.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPrefs {
    public static SignInPrefs instance;
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences preferences;

    public SignInPrefs(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public final String getString(String str) {
        this.lock.lock();
        try {
            // Returns null when the key is absent.
            return this.preferences.getString(str, (String) null);
        } finally {
            this.lock.unlock();
        }
    }
}
