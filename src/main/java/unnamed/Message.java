package unnamed;

/** A message sent through an EventRelay as it is. */
public interface Message {
}
