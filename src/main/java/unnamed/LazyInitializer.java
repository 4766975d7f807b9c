/*
 * Resolves hidden SQLite methods by reflection and runs the lookup again on every invoke. Any
 * failure yields null instead of an exception.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;

/**
 * Looks up the hidden methods a database needs for transactions that can be cancelled: kind 7
 * SQLiteDatabase.getThreadSession, kind 8 the session's beginTransaction. Null where the platform
 * lacks them.
 */
public final class LazyInitializer implements Action {
    public final int kind;

    public LazyInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        try {
            // Every kind other than 7 takes the session-method path below.
            if (this.kind == 7) {
                Method method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                // setAccessible lets later invoke calls reach the non-public method.
                method.setAccessible(true);
                return method;
            }
            // Reuses the getThreadSession lookup cached in lazyFirst; its return type is the
            // session class searched next.
            Method getThreadSession = (Method) SqliteTransactionWrapper.lazyFirst.getValue();
            if (getThreadSession == null) {
                return null;
            }
            // The parameter types must match exactly: int, SQLiteTransactionListener, int,
            // CancellationSignal. Unlike kind 7, the method found here is not made accessible.
            return getThreadSession.getReturnType().getDeclaredMethod("beginTransaction", int.class, SQLiteTransactionListener.class, int.class, CancellationSignal.class);
        } catch (Throwable t) {
            return null;
        }
    }
}
