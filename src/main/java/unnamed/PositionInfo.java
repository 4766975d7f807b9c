package unnamed;

/** Where a child was last laid out by its layout manager (the layout state its params carry). */
public final class PositionInfo {
}
