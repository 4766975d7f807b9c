/*
 * One-method contract that receives the CoreConfig an implementation then sends with.
 */
package unnamed;

/** Takes the configuration it sends with. */
public interface Sender {
    void configure(CoreConfig config);
}
