/*
 * One callback whose result comes back through the state, not a return value.
 */
package unnamed;

/**
 * Measures one widget as the state asks and writes the answer into the state.
 */
public interface Measurer {
    void measure(LayoutWidget widget, MeasureState state);
}
