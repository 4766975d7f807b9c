package unnamed;

/** An in-app message as a view shows it. */
public interface ItemModel {
}
