/*
 * One-method handle, kept by the frame release helper in its field c.
 */
package unnamed;

/**
 * Watches the display's refresh rate for the frame release helper; b stops watching.
 */
public interface ra4 {
    void b();
}
