package unnamed;

/** The side of a chart something (such as an axis) is placed on. */
public interface SideKey {
}
