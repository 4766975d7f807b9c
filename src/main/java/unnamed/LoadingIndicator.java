/*
 * A single boolean switch, leaving each implementation to decide what showing or hiding means.
 */
package unnamed;

/** A loading indicator that can be shown or hidden. */
public interface LoadingIndicator {
    void setVisible(boolean visible);
}
