/*
 * Binds the query's arguments itself, then builds a plain SQLiteCursor. The arguments come from
 * the QueryBindings held as the target of the owner's connection policy. Its types array says, for
 * each slot, which parallel array holds the value: 1 reads doubles, 2 longs, 3 strings, 4 blobs,
 * and 5 binds null.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import java.util.Objects;

public final class BindingCursorFactory implements SQLiteDatabase.CursorFactory {
    public final ProviderWrapper owner;

    public BindingCursorFactory(ProviderWrapper providerWrapper) {
        this.owner = providerWrapper;
    }

    @Override
    // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String str, SQLiteQuery sQLiteQuery) {
        ConnectionPolicy connectionPolicy = this.owner.delegate;
        StatementBinder binder = new SQLiteQueryBinder(Objects.requireNonNull(sQLiteQuery));
        QueryBindings bindings = (QueryBindings) connectionPolicy.target;
        // The loop runs to types.length, so every parallel array that is read must be at least
        // that long. Example: types {0, 2, 3} binds longs[1] to slot 1 and strings[2] to slot 2.
        int length = bindings.types.length;
        // Binding slots are 1-based, so index 0 is skipped.
        for (int i = 1; i < length; i++) {
            int i2 = bindings.types[i];
            if (i2 != 1) {
                if (i2 != 2) {
                    if (i2 != 3) {
                        if (i2 != 4) {
                            // Codes other than 1 to 5 skip the slot and bind nothing.
                            if (i2 == 5) {
                                binder.bindNull(i);
                            }
                        } else {
                            byte[] bArr = bindings.blobs[i];
                            // getClass() throws NullPointerException on a null blob, so a null
                            // value must use code 5 instead of 4.
                            bArr.getClass();
                            binder.bindBlob(i, bArr);
                        }
                    } else {
                        String str2 = bindings.strings[i];
                        // The same null check applies to strings: a null string must be sent as
                        // code 5, not 3.
                        str2.getClass();
                        binder.bindString(i, str2);
                    }
                } else {
                    binder.bindLong(i, bindings.longs[i]);
                }
            } else {
                binder.bindDouble(i, bindings.doubles[i]);
            }
        }
        return new SQLiteCursor(sQLiteCursorDriver, str, sQLiteQuery);
    }
}
