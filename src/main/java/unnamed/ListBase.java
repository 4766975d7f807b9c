package unnamed;

/** Base of the list helpers. */
public abstract class ListBase {
}
