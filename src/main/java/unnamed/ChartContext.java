/*
 * Lets an animation read the model it is animating.
 */
package unnamed;

/**
 * What a chart animation is computed in: the chart's current model.
 */
public interface ChartContext {
    Object getModel();
}
