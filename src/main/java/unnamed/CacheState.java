/*
 * The three tracking actions for one observed table.
 */
package unnamed;

/** What to do with one observed table: nothing, start tracking it, or stop tracking it. */
public enum CacheState {
    NO_OP,
    ADD,
    REMOVE
}
