/*
 * Extends LifecycleListener with stop, start and pause, all without arguments or results.
 */
package unnamed;

public interface PlaybackControl extends LifecycleListener {
    void stop();
    void start();
    void pause();

}
