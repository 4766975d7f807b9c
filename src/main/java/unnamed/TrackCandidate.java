/*
 * An immutable record filled once in the constructor: rendererIndex and trackIndex locate the
 * track, trackSet is the group the index points into, and formatSupport is kept exactly as it was
 * given.
 */
package unnamed;

/**
 * One track a renderer could play: the renderer, its group and index in the group, the
 * selection parameters and how well the renderer supports its format.
 */
public final class TrackCandidate {
    public final int rendererIndex;
    public final TrackSet trackSet;
    public final int trackIndex;
    public final SelectorParameters parameters;
    public final int formatSupport;

    public TrackCandidate(int rendererIndex, TrackSet trackSet, int trackIndex, SelectorParameters parameters, int formatSupport) {
        this.rendererIndex = rendererIndex;
        this.trackSet = trackSet;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
    }
}
