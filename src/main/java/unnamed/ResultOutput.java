package unnamed;

/**
 * What a run produced, handed to its progress listener at the end.
 */
public interface ResultOutput {
}
