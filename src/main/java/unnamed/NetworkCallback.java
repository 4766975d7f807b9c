/*
 * Receives an OkHttp call's outcome: a response or an IOException.
 */
package unnamed;

import java.io.IOException;

public interface NetworkCallback {
    void onResponse(okhttp3.Response response);
    void onFailure(okhttp3.Call call, IOException e);
}
