/*
 * Mutable scale stage holding per-axis scale factors, four edge sizes and the two stages it
 * applies to.
 */
package unnamed;

/**
 * The scale stage: the scale on both axes, the size of each edge and the two stages it scales.
 */
public final class ScaleConfig extends Stage {
    public float scaleX;
    public float scaleY;
    public EdgeSize startEdge;
    public EdgeSize topEdge;
    public EdgeSize endEdge;
    public EdgeSize bottomEdge;
    public Stage primaryStage;
    public Stage secondaryStage;
}
