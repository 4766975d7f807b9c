/*
 * A checked exception, so callers of the A/B client's activate must catch or declare it.
 */
package unnamed;

/** The A/B testing client could not record an experiment (for one, analytics is missing). */
public class ExperimentException extends Exception {
    public ExperimentException(String message) {
        super(message);
    }
}
