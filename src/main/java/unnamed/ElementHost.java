package unnamed;

/** What hosts a chart's elements, as its measuring context (StyledElement) holds it. */
public interface ElementHost {
}
