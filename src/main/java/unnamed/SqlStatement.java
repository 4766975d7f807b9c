/*
 * A closeable statement that moves through result rows, reads typed columns and binds parameters
 * by index.
 */
package unnamed;

public interface SqlStatement extends AutoCloseable {
    void reset();
    void clearBindings();
    boolean moveToNext();

    boolean moveToFirst();
    String getString(int index);
    int getColumnCount();
    String getColumnName(int index);
    long getLong(int index);
    boolean isNull(int index);
    void bindString(int index, String value);
    void bindLong(long value);
}
