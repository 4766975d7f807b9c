package unnamed;

/** Information about a player's audio output. */
public class OutputInfo {
}
