/*
 * Plain mutable layout state. The setters raise sizes to the minimums, while requestLayout and the
 * graph's needsRebuild only set flags for code outside this class to check.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The root of a constraint layout: its children, its size with the minimum size, the current
 * solver pass and the graph of dependencies between children.
 */
public final class MeasureLayout {
    public final ArrayList children = new ArrayList<>();
    public final Graph dependencyGraph = new Graph();
    public int minWidth;
    public int minHeight;
    public int width;
    public int height;
    public int passCount;
    public boolean layoutRequested;

    public void setWidth(int width) {
        // Never below minWidth, e.g. minWidth 100 turns 80 into 100. Set the minimum first,
        // because changing it later doesn't re-clamp the stored width.
        this.width = Math.max(width, this.minWidth);
    }

    public void setHeight(int height) {
        this.height = Math.max(height, this.minHeight);
    }

    /** The children are laid out again on the next pass. */
    public void requestLayout() {
        this.layoutRequested = true;
    }

    /** The dependencies between the children, rebuilt before the next layout when marked. */
    public static final class Graph {
        /**
         * Starts true, so the graph reads as stale until something clears the flag.
         */
        public boolean needsRebuild = true;
    }
}
