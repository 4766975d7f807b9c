package unnamed;

/**
 * Receives the outcome of an ApiCall: a response or a failure.
 */
public interface Callback {
  void onResponse(ApiCall call, HttpResponse response);

  void onFailure(ApiCall call, Throwable thrown);

}
