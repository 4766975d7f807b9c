/*
 * The onSuccess and onFailure hooks do nothing by default. The fields are only stored here, except
 * owner, which onResponse consults.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the app's API callbacks. The tag is the key the call was registered under in the
 * CallRegistry; owner answers whether the screen that made the call is still there; reportErrors
 * tells whether failures are shown to the user. A response reaches onSuccess while the owner is
 * there, unless the subclass handles onResponse itself.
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
        // Only an owner that is a Function0 returning Boolean.FALSE holds back onSuccess. Any
        // other owner, a null result or TRUE lets it through. Failures go to onFailure without
        // this check.
        if (!(owner instanceof Function0) || !Boolean.FALSE.equals(((Function0<?>) owner).invoke())) {
            onSuccess(call, response);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
