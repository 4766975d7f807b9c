/*
 * getValue gives the constant's protocol number, not its ordinal.
 */
package unnamed;

/** An enum whose constants carry a fixed protocol value, independent of declaration order. */
public interface ProtocolEnum {
    int getValue();
}
