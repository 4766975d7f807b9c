package unnamed;

/**
 * An immutable list another list can stand in for.
 */
public abstract class BaseList extends AbstractList2 {
}
