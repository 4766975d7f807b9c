package unnamed;

/** The scope of the statements run inside one open database transaction. */
public interface TransactionContext {
}
