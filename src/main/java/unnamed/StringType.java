/*
 * Two kinds of map entry field: plain strings or nested messages.
 */
package unnamed;

/** The wire type of a map entry's key or value. */
public enum StringType {
    STRING,
    MESSAGE
}
