package unnamed;

/** Marker of the small function objects that share one implementation class. */
public interface FunctionReferenceBase2 {
}
