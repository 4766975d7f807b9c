/*
 * Single-method callback that receives one value of any type.
 */
package unnamed;

public interface ValueCallback {
    void deliver(Object value);
}
