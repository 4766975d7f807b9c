package unnamed;

/** Base of the parts of a vector drawable: its groups and paths (PathShape). */
public abstract class r94 {
}
