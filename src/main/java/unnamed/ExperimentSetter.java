/*
 * Holds the A/B client it was built with; a failed activation surfaces as an ExperimentException
 * from Client.activate.
 */
package unnamed;

/**
 * Makes an in-app message's experiment the active one with the A/B testing client, when a
 * message that belongs to an experiment is shown.
 */
public final class ExperimentSetter {

    /** The A/B testing service that records which experiment is active. */
    public interface Client {
        void activate(ExperimentInfo info) throws ExperimentException;
    }

    public final Client client;

    public ExperimentSetter(Client client) {
        this.client = client;
    }
}
