package unnamed;

/** A media period in the player's queue. */
public class MediaPeriodRef {
}
