/*
 * Two mutable fields, both null until set; a null media source means nothing is recorded.
 */
package unnamed;

/**
 * What a playback statistic is recorded for: the media source (none: nothing is recorded) and the
 * prefix of the key it is recorded under.
 */
public class StatsConfig {
    public MediaSourceHolder mediaSource;
    public String prefix;
}
