/*
 * A single-method interface; what release frees is left to the implementer.
 */
package unnamed;

/** Something held until release() is called. */
public interface ReleaseHandle {
    void release();
}
