package unnamed;

/** A source of a stream of values, started by a subscriber. */
public abstract class FlowSource {
}
