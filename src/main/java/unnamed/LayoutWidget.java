/*
 * Models one widget for a linear constraint solver. addToSystem turns the widget's anchors into
 * system variables and adds equalities that tie right and bottom to left and top by the current
 * size, plus inequalities against the parent. After solving, readFromSystem reads the anchor
 * positions back into x, y, width and height. The setters never let width or height fall below
 * minWidth and minHeight. canResolveDirectly and the update checks return false here; subclasses
 * may override them.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A widget of the copied constraint layout solver: its position and size, its anchors (the codes
 * below, 1-based: LEFT 2, TOP 3, RIGHT 4, BOTTOM 5, ...), how each dimension behaves (index 0
 * horizontal, 1 vertical; FIXED 1, WRAP_CONTENT 2, MATCH_CONSTRAINT 3, MATCH_PARENT 4) and how a
 * match-constraint dimension is resolved (RATIO 4 uses dimensionRatio).
 */
public class LayoutWidget {
    public static final int ANCHOR_NONE = 1;
    public static final int ANCHOR_LEFT = 2;
    public static final int ANCHOR_TOP = 3;
    public static final int ANCHOR_RIGHT = 4;
    public static final int ANCHOR_BOTTOM = 5;
    public static final int ANCHOR_BASELINE = 6;
    public static final int ANCHOR_CENTER = 7;
    public static final int ANCHOR_CENTER_X = 8;
    public static final int ANCHOR_CENTER_Y = 9;

    /**
     * These are the values stored in dimensionBehaviours.
     */
    public static final int FIXED = 1;
    public static final int WRAP_CONTENT = 2;
    public static final int MATCH_CONSTRAINT = 3;
    public static final int MATCH_PARENT = 4;

    /**
     * Null for a root widget; addToSystem adds the parent constraints only when this is set.
     */
    public LayoutWidget parent;
    public int x;
    public int y;
    public int width;
    public int height;
    /**
     * Floors applied by setWidth and setHeight, so readFromSystem can never shrink the widget
     * below them.
     */
    public int minWidth;
    public int minHeight;
    /**
     * Set only by setBaselineDistance; it is true only for a positive distance.
     */
    public boolean hasBaseline;
    public int baselineDistance;
    /** Width divided by height, 0 when the widget has no ratio. */
    public float dimensionRatio;

    /**
     * Each anchor is built with this widget and its own code.
     */
    public final WidgetAnchor leftAnchor = new WidgetAnchor(this, ANCHOR_LEFT);
    public final WidgetAnchor topAnchor = new WidgetAnchor(this, ANCHOR_TOP);
    public final WidgetAnchor rightAnchor = new WidgetAnchor(this, ANCHOR_RIGHT);
    public final WidgetAnchor bottomAnchor = new WidgetAnchor(this, ANCHOR_BOTTOM);
    public final WidgetAnchor baselineAnchor = new WidgetAnchor(this, ANCHOR_BASELINE);
    public final WidgetAnchor centerXAnchor = new WidgetAnchor(this, ANCHOR_CENTER_X);
    public final WidgetAnchor centerYAnchor = new WidgetAnchor(this, ANCHOR_CENTER_Y);
    public final WidgetAnchor centerAnchor = new WidgetAnchor(this, ANCHOR_CENTER);

    /** The anchors by slot: left, right, top, bottom, baseline, center. */
    public final WidgetAnchor[] anchorArray = {leftAnchor, rightAnchor, topAnchor, bottomAnchor, baselineAnchor, centerAnchor};
    /** The anchors the widget takes part in the system with. */
    public final ArrayList<WidgetAnchor> anchors = new ArrayList<>();

    /**
     * Both dimensions start FIXED.
     */
    public final int[] dimensionBehaviours = {FIXED, FIXED};
    public final int[] resolvedMatchConstraintDefault = {0, 0};

    /**
     * Registers the anchors in a fixed order: left, top, right, bottom, centerX, centerY, center,
     * baseline. This order differs from anchorArray's.
     */
    public LayoutWidget() {
        this.anchors.add(this.leftAnchor);
        this.anchors.add(this.topAnchor);
        this.anchors.add(this.rightAnchor);
        this.anchors.add(this.bottomAnchor);
        this.anchors.add(this.centerXAnchor);
        this.anchors.add(this.centerYAnchor);
        this.anchors.add(this.centerAnchor);
        this.anchors.add(this.baselineAnchor);
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setWidth(int width) {
        // Clamps up to minWidth. With minWidth 10, setWidth(4) stores 10, and a negative width
        // also becomes 10.
        this.width = Math.max(width, this.minWidth);
    }

    public void setHeight(int height) {
        // Clamps up to minHeight, in the same way as setWidth.
        this.height = Math.max(height, this.minHeight);
    }

    public void setBaselineDistance(int distance) {
        this.baselineDistance = distance;
        // A distance of 0 or less means no baseline, and addToSystem then skips the baseline
        // equation.
        this.hasBaseline = distance > 0;
    }

    /** The anchor with the given code, or null for NONE and unknown codes. */
    public WidgetAnchor getAnchor(int type) {
        switch (type) {
            case ANCHOR_LEFT:
                return this.leftAnchor;
            case ANCHOR_TOP:
                return this.topAnchor;
            case ANCHOR_RIGHT:
                return this.rightAnchor;
            case ANCHOR_BOTTOM:
                return this.bottomAnchor;
            case ANCHOR_BASELINE:
                return this.baselineAnchor;
            case ANCHOR_CENTER:
                return this.centerAnchor;
            case ANCHOR_CENTER_X:
                return this.centerXAnchor;
            case ANCHOR_CENTER_Y:
                return this.centerYAnchor;
            default:
                return null;
        }
    }

    /**
     * These return false here; subclasses may override them.
     */
    public boolean needsHorizontalUpdate() {
        return false;
    }

    public boolean needsVerticalUpdate() {
        return false;
    }

    /** Whether the widget's position can be set without solving (guides, barriers). */
    public boolean canResolveDirectly() {
        return false;
    }

    /**
     * Adds the widget's size to the system: its right and bottom follow its left and top by the
     * measured size, and inside a parent its left and top are kept at or after the parent's.
     */
    public void addToSystem(SolverSystem system, boolean optimized) {
        SystemVariable left = system.variableFor(this.leftAnchor);
        SystemVariable top = system.variableFor(this.topAnchor);
        if (this.parent != null) {
            // Only these two constraints refer to the parent; right and bottom are left unbounded
            // by it.
            system.addInequality(left, system.variableFor(this.parent.leftAnchor), 0, 5);
            system.addInequality(top, system.variableFor(this.parent.topAnchor), 0, 5);
        }
        // Right is left plus width. A widget at left 10 with width 50 puts right at 60.
        system.addEqual(system.variableFor(this.rightAnchor), left, this.width, 8);
        system.addEqual(system.variableFor(this.bottomAnchor), top, this.height, 8);
        if (this.hasBaseline) {
            // Baseline sits baselineDistance below top, and this is added only when hasBaseline is
            // set.
            system.addEqual(system.variableFor(this.baselineAnchor), top, this.baselineDistance, 8);
        }
    }

    /** Takes the position and size the system found. */
    public void readFromSystem(SolverSystem system, boolean optimized) {
        int left = SolverSystem.positionOf(this.leftAnchor);
        int top = SolverSystem.positionOf(this.topAnchor);
        int right = SolverSystem.positionOf(this.rightAnchor);
        int bottom = SolverSystem.positionOf(this.bottomAnchor);
        this.x = left;
        this.y = top;
        // The size is right minus left, set through setWidth so minWidth still holds. Left 10 and
        // right 60 give width 50; right 5 with left 10 gives minWidth.
        setWidth(right - left);
        setHeight(bottom - top);
    }
}
