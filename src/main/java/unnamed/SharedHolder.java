/*
 * Holds one yn3 instance, created once when this class is initialized.
 */
package unnamed;

public abstract class SharedHolder {
    public static final yn3 instance = new yn3();
}
