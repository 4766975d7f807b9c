/*
 * Called once per renderer and group; the candidates come back together as one SingletonSequence.
 */
package unnamed;

/** Makes the candidate tracks of one track group for a renderer, given the format support of each. */
public interface TrackInfoFactory {
    SingletonSequence buildBatch(int rendererIndex, TrackSet trackSet, int[] formatSupport);
}
