/*
 * source is fixed at construction; kind, resolved, value and the raw listener list are public
 * mutable fields, and complete is the one step a subclass must supply.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A state that is resolved once, to an int value, and tells its listeners when it is. kind says
 * what sort of source the state comes from; subclasses set it.
 */
public abstract class ObservableState {
    public final DataSource source;
    public int kind;
    public boolean resolved;
    public int value;
    public final ArrayList listeners = new ArrayList();

    public ObservableState(DataSource source) {
        this.source = source;
    }

    /** Resolves the state to value and notifies the listeners. */
    public abstract void complete(int value);
}
