package unnamed;

/**
 * Listener receiving one Result per call.
 */
public interface ResultListener extends BaseListener {
   void onResult(Result result);
}
