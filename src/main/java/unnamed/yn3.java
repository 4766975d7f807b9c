package unnamed;

/** The object SharedHolder creates once, when it loads, and hands to every caller. */
public final class yn3 {
}
