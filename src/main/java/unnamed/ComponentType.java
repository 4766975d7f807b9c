package unnamed;

/** A data source that is a component of its owner (its state reports kind 2). */
public interface ComponentType extends DataSource {
}
