/*
 * One binding method for each SQLite value type: null, integer, real, text and blob.
 */
package unnamed;

/** Binds the arguments of a compiled SQLite statement, by 1-based index. */
public interface StatementBinder {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);
}
