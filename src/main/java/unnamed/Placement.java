package unnamed;

/** Where a chart element is placed within its host, as its measuring context receives it. */
public interface Placement {
}
