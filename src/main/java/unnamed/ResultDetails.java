package unnamed;

/**
 * Details of how a run ended, handed to its progress listener with the output.
 */
public interface ResultDetails {
}
