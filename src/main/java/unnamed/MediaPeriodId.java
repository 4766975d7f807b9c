package unnamed;

/** The DASH representation whose segments are asked for (its base URL resolves the segment URIs). */
public abstract class MediaPeriodId {
}
