/*
 * Three lock modes; ordinals follow declaration order, with DEFERRED as 0.
 */
package unnamed;

/** How a database transaction takes its lock. */
public enum TransactionType {
    DEFERRED,
    IMMEDIATE,
    EXCLUSIVE
}
