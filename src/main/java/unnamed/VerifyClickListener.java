/*
 * Handles the confirm tap. A code that fails the digit check stops with a snackbar, while a valid
 * code puts the button into loading and builds the check request from the phone, code, stored
 * education, push token and device details. The call is then registered under the fragment's topic
 * and enqueued.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import ir.privitra.app.LoginCheckFragment;
import ir.privitra.app.model.req.LoginCheckSmsReq;
import ir.privitra.app.model.res.LoginCheckSmsRes;

import retrofit2.Call;

/**
 * The confirm button of the login code screen (kind 1): sends the phone number and the code from
 * the SMS, with the grade chosen before, the push token and the device (described as the FCM
 * update describes it), to student/login/check. The reply goes to ApiCallback2's code-check mode,
 * which keeps the token and loads the profile.
 */
public final class VerifyClickListener implements View.OnClickListener {
    public final FragmentBinding binding;
    public final LoginCheckFragment fragment;
    public final String phone;
    public final int kind;

    public VerifyClickListener(FragmentBinding binding, LoginCheckFragment fragment, String phone, int kind) {
        this.binding = binding;
        this.fragment = fragment;
        this.phone = phone;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        FragmentBinding binding = this.binding;
        MaterialButton button = (MaterialButton) binding.button;
        // Leading and trailing spaces are removed before the check, so " 1234 " passes and is sent
        // as 1234.
        String code = ((EditText) binding.editText).getText().toString().trim();
        // The code is digits only; anything else is not sent.
        if (code.isEmpty() || !code.matches("[0-9]+")) {
            // The snackbar is anchored to the button inside the root layout, and returning here
            // keeps the button out of its loading state.
            SnackbarHelper.show("\u0644\u0637\u0641\u0627\u064b \u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f \u0631\u0627 \u0628\u0647 \u0635\u0648\u0631\u062a \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f.",
                    button, (ConstraintLayout) binding.root);
            return;
        }
        ViewUtils.setLoading(button, true);
        // The topic is read from the fragment's live value, and the same string keys the registry
        // entry and goes to the callback.
        String topic = (String) fragment.topicValue.getValue();
        String fcmToken = AppSettings.getFcmToken();
        // A missing push token is sent as the literal text null. The device is sent as two
        // strings, brand and manufacturer, then model, release and codename, with each part joined
        // by " | ".
        LoginCheckSmsReq req = new LoginCheckSmsReq(phone, code, AppSettings.getStudentEdu(),
                fcmToken != null ? fcmToken : "null", 9,
                Build.BRAND + " | " + Build.MANUFACTURER,
                Build.MODEL + " | " + Build.VERSION.RELEASE + " | " + Build.VERSION.CODENAME,
                AppSettings.getTotalStorageGb(), Build.VERSION.SDK_INT);
        Call<LoginCheckSmsRes> call = AppContainer.getApiClient().service.checkLoginSms(req);
        // The call is placed in the registry under the topic before it is enqueued, so the entry
        // already exists when a reply arrives.
        AppContainer.getCallRegistry().register(topic, call);
        // The callback receives the phone, the topic, a kind 0 CheckTopicFactory for this
        // fragment, and mode 3.
        call.enqueue(new ApiCallback2(fragment, phone, topic, new CheckTopicFactory(fragment, 0), 3));
    }
}
