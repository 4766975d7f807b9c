package unnamed;

/**
 * One item a run hands to its progress listener.
 */
public interface ItemPayload {
}
