/*
 * Adapts a platform SQLiteProgram to SupportSQLiteProgram. Every bind, clear and close call is
 * forwarded unchanged to the wrapped program, with the same index and value.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

/** A compiled SQL program of the platform database, with its arguments bound by index (from 1). */
public class SqliteProgramHolder implements SupportSQLiteProgram {
    public final SQLiteProgram program;

    public SqliteProgramHolder(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void bindNull(int index) {
        // Indexes are passed through as given, so the first argument is 1, not 0.
        this.program.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        this.program.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        this.program.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        this.program.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        this.program.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        // Drops every bound argument so the program can be bound again from scratch.
        this.program.clearBindings();
    }

    @Override
    public void close() {
        this.program.close();
    }
}
