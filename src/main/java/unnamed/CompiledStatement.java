package unnamed;

/** A compiled SQL statement that is executed rather than queried. */
public interface CompiledStatement {
}
