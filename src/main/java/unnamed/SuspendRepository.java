package unnamed;

/** Loads a playlist's parts; callback takes what the loads bring (pathway updates, RunnableTask kind 17). */
public class SuspendRepository {
    public Object callback;
}
