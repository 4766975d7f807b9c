package unnamed;

/**
 * A frame metadata listener the player's owner sets on the video sink.
 */
public interface w92 extends xa4 {
}
