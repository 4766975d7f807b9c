/*
 * Handles two kinds of click on the login screen, chosen by action. Action 0 marks the footer text
 * as loading and builds a cached privacy request. It registers the call under the fragment's lazy
 * topic key, then enqueues it with a callback that also gets the fragment and a support dialog
 * callback. Any other action opens the support contacts sheet.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import ir.privitra.app.LoginFragment;
import ir.privitra.app.MainActivity;

import java.lang.reflect.Type;

public final class LoginClickListener implements View.OnClickListener {
   public final int action;
   public final LoginFragment fragment;

   public LoginClickListener(LoginFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      LoginFragment fragment = this.fragment;
      switch (action) {
         case 0:
            ViewUtils.setLoading((TextView)fragment.getBinding().footerText, true);
            MainActivity activity = MainActivity.instance;
            CallRegistry logger = AppContainer.getCallRegistry();
            LazyValue lazyValue = fragment.lazyTopic;
            String cacheKey = (String)lazyValue.getValue();
            ApiClient apiClient = AppContainer.getApiClient();

            AlwaysFresh responseType = Defaults.DEFAULT_INTERPOLATOR;
            responseType.getClass();
            // The request key is the built URL prefixed with privacy:, and apiClient.cachedCall
            // receives it as its key.
            String requestKey = "privacy:".concat(ApiClient.buildUrl("https://app.example/v1/privacy/b1.php"));

            Type token = new TypeTokenHolder().type;
            token.getClass();

            CachedCall call = apiClient.cachedCall(requestKey, token, responseType, new RequestListener(apiClient, 0));
            // The call is registered before enqueue, so the registry holds it under cacheKey while
            // the request runs.
            logger.register(cacheKey, call);
            String ownerKey = (String)lazyValue.getValue();

            SupportDialogCallback dialogCallback = new SupportDialogCallback(fragment, 2);
            call.enqueue(new ApiCallback(fragment, ownerKey, dialogCallback, 4));
            break;
         default:
            // The tag lookup keeps repeated taps from stacking a second sheet while one is already
            // shown.
            if (fragment.getFragmentManager().findFragmentByTag("loginSupport") == null) {
               new SupportContactsFragment().show(fragment.getFragmentManager(), "loginSupport");
            }
      }
   }
}
