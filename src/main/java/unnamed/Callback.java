package unnamed;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Receives the outcome of a Call: a response or a failure.
 */
public interface Callback extends retrofit2.Callback {
  void onResponse(Call call, Response response);

  void onFailure(Call call, Throwable thrown);

}
