/*
 * Two constants; GET comes first, so its ordinal is 0 and POST's is 1.
 */
package unnamed;

/** The HTTP method of a file download. */
public enum HttpMethod {
    GET,
    POST
}
