/*
 * A mutable record shared by caller and Measurer: the caller fills the four request fields and the
 * strategy, and the measurer writes the six measured fields.
 */
package unnamed;

/**
 * One measure request and its answer: the behaviours and sizes asked for, the strategy, and the
 * measured size, baseline and whether another solver pass is needed.
 */
public final class MeasureState {
    public int horizontalBehavior;
    public int verticalBehavior;
    public int horizontalDimension;
    public int verticalDimension;
    public int measureStrategy;
    public int measuredWidth;
    public int measuredHeight;
    public int measuredBaseline;
    public boolean measuredHasBaseline;
    public boolean measuredNeedsSolverPass;
}
