package unnamed;

/** Receives the items, the error or the completion of an observable it subscribed to. */
public interface nn3 {
}
