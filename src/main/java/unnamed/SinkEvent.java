package unnamed;

/** An event from the player's sink. */
public class SinkEvent {
}
