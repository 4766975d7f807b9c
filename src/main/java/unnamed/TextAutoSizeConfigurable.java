/*
 * Single-method contract for taking a uniform text auto-size setting given as four ints.
 */
package unnamed;

public interface TextAutoSizeConfigurable {
    void setAutoSizeTextTypeUniformWithConfiguration(int i, int i2, int i3, int i4);
}
