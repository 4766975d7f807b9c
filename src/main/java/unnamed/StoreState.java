package unnamed;

/** The state a data store holds: its data and version, or that it is not read yet or failed. */
public abstract class StoreState {
}
