/*
 * Implementations either show a frame at a release time or skip it.
 */
package unnamed;

/**
 * What is done with one frame once its time has come: shown at a release time, or skipped.
 */
public interface ma2 {
    void render(long releaseTimeNs);

    void skip();
}
