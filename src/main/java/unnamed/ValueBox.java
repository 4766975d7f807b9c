package unnamed;

/**
 * A value held by a ValueHolder; it carries no members of its own.
 */
public class ValueBox {
}
