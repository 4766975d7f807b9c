/*
 * Handles the server's answer to an FCM token update. On success it stores the token, prefixed
 * with "1", in preferences. On a 403 it reads the error body as JSON and shows a ban dialog when
 * it carries block data. Any other failure shows a fixed error message. Both constructors fill the
 * same fields, and the two switch branches follow the same steps, differing only in the tag passed
 * to the parent.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Response;

import ir.privitra.app.Base;
import ir.privitra.app.MainActivity;
import ir.privitra.app.model.res.BlockedStudentData;
import ir.privitra.app.model.res.LoginSmsRes;

public final class UpdateFcmTokenCallback extends BaseCallback {

    public static final String PREF_FCM_TOKEN = "fcm_token";
    public final String mToken;
    /**
     * Set to 1 by the three-argument constructor and to 0 by the two-argument one.
     */
    public final int switching_field;

    /**
     * The byte argument is ignored and only selects this constructor, which sets kind 1.
     */
    public UpdateFcmTokenCallback(String str, ErrorPolicy errorPolicy, byte b) {
        super("updateFCM(NOT FRAGMENT!)", errorPolicy, true);
        this.switching_field = 1;
        this.mToken = str;
    }

    public UpdateFcmTokenCallback(String str, ErrorPolicy errorPolicy) {
        super("updateFCM(NOT FRAGMENT! MainActivity)", errorPolicy, true);
        this.switching_field = 0;
        this.mToken = str;
    }

    private void handleFailure(Call execute, Throwable th) {
    }

    private void handleOtherFailure(Call execute, Throwable th) {
    }

    @Override
    public final void onFailure(Call execute, Throwable th) {
        int type = this.switching_field;
    }

    @Override
    public final void onResponse(Call execute, Response response) {
        String token = this.mToken;

        switch (this.switching_field) {

            case 0: {
                okhttp3.Response rawResponse = response.raw();
                // isSuccessful covers HTTP codes 200 to 299.
                if (rawResponse.isSuccessful()) {
                    // Save updated successfully status
                    Base base = Base.instance;
                    // A token "abc" is stored as "1abc".
                    AppSettings.putStringPref(PREF_FCM_TOKEN, "1".concat(token));
                    return;
                }

                // The error body can be read only once, so it is read here a single time and
                // parsed before the status code is checked.
                okhttp3.ResponseBody rawResponseJson = response.errorBody();
                String json;
                LoginSmsRes dataWrapper;
                // A missing body, or text that is not JSON, leaves dataWrapper null.
                if (rawResponseJson != null && (json = readBody(rawResponseJson)) != null) {
                    dataWrapper = parseError(json);
                } else dataWrapper = null;

                if (rawResponse.code() == 403) {
                    BlockedStudentData data;
                    if (dataWrapper != null) {
                        data = dataWrapper.getData();
                    } else {
                        data = null;
                    }
                    // A 403 without block data shows nothing and returns.
                    if (data != null) {
                        MainActivity activity = MainActivity.instance;
                        // The phone number is passed through StringUtils2.concat together with
                        // "0", alongside the ban code and IP from the response.
                        AppContainer.showBanDialog(data.getBanCode(), StringUtils2.concat("0", data.getYourPhoneNumber()), data.getYourIp());
                        return;
                    }
                    return;
                }
                MainActivity activity = MainActivity.instance;
                // Reached for every non-success code other than 403, whether or not the body
                // parsed.
                AppContainer.showMessage(0, 28, "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f!",
                        "\u0628\u0647 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0627\u0637\u0644\u0627\u0639 \u062f\u0647\u06cc\u062f!");
                return;
            }


            // Kind 1 runs the same steps as kind 0.
            default: {
                okhttp3.Response rawResponse = response.raw();
                if (rawResponse.isSuccessful()) {
                    // Save updated successfully status
                    Base base = Base.instance;
                    // The same "1" prefix as in kind 0, built with the plus operator.
                    AppSettings.putStringPref(PREF_FCM_TOKEN, "1" + token);
                    return;
                }

                okhttp3.ResponseBody rawResponseJson = response.errorBody();
                String json;
                LoginSmsRes dataWrapper;
                if (rawResponseJson != null && (json = readBody(rawResponseJson)) != null) {
                    dataWrapper = parseError(json);
                } else dataWrapper = null;

                if (rawResponse.code() == 403) {
                    BlockedStudentData data;
                    if (dataWrapper != null) {
                        data = dataWrapper.getData();
                    } else {
                        data = null;
                    }
                    if (data != null) {
                        MainActivity activity = MainActivity.instance;
                        AppContainer.showBanDialog(data.getBanCode(), StringUtils2.concat("0", data.getYourPhoneNumber()), data.getYourIp());
                        return;
                    }
                    return;
                }
                MainActivity activity = MainActivity.instance;
                AppContainer.showMessage(0, 28, "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f!",
                        "\u0628\u0647 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0627\u0637\u0644\u0627\u0639 \u062f\u0647\u06cc\u062f!");
            }
        }

    }

    /** The error body as the server's answer, or null when it is not JSON (an HTML error page). */
    private static LoginSmsRes parseError(String json) {
        try {
            // Gson reports malformed text as a JsonParseException subtype, which is caught here.
            return new com.google.gson.Gson().fromJson(json, LoginSmsRes.class);
        } catch (com.google.gson.JsonParseException e) {
            return null;
        }
    }

    /** The error body's text; a read failure is rethrown as it is. */
    private static String readBody(okhttp3.ResponseBody body) {
        try {
            // string reads and consumes the whole body, so a second read is not possible.
            return body.string();
        } catch (java.io.IOException e) {
            // The IOException is rethrown unchecked to the caller.
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
