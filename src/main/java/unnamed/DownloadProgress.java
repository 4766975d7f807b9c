/*
 * Holds the bytes written and the total; total is -1 when the length is unknown.
 */
package unnamed;

/** How much of a download is written: bytes so far and the body's length (-1 when unknown). */
public final class DownloadProgress {
    public final long written;
    public final long total;

    public DownloadProgress(long written, long total) {
        this.written = written;
        this.total = total;
    }
}
