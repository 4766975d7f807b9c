package unnamed;

/** Handles one message sent to a data store's actor (a read or an update). */
public abstract class StateHandler {
}
