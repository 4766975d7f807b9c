package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the app's API callbacks. The tag names the request in logs and in the call tracker;
 * owner is what the subclass reports back to (a retry action, an error policy, a listener);
 * reportErrors tells whether failures are shown to the user. A response reaches onSuccess
 * unless the subclass handles onResponse itself.
 */
public abstract class BaseCallback implements Callback {
    public final String tag;
    public final Object owner;
    public final boolean reportErrors;

    public BaseCallback(String tag, Object owner, boolean reportErrors) {
        this.tag = tag;
        this.owner = owner;
        this.reportErrors = reportErrors;
    }

    public void onSuccess(Call call, Response response) {
    }

    @Override
    public void onResponse(Call call, Response response) {
        onSuccess(call, response);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
