package unnamed;

/** Something a media parser reports about malformed input; toString describes it. */
public interface ParseIssue {
}
