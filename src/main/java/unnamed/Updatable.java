/*
 * Callback interface with a single no-argument method, onComplete.
 */
package unnamed;

public interface Updatable {
    void onComplete();
}
