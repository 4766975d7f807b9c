/*
 * Two levels; NORMAL is declared first, so its ordinal is 0.
 */
package unnamed;

/** How soon a request is served: NORMAL by default, LOW for work that can wait. */
public enum Priority {
    NORMAL,
    LOW
}
