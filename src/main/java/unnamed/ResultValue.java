package unnamed;

/** The value a call or task succeeded with, handed to its listener. */
public interface ResultValue {
}
