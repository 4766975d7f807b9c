/*
 * A static access point that is never instantiated. The API client is built lazily and kept for
 * the process. The call registry, activity and toolbar menu are read from MainActivity's static
 * fields on each call, so they show whatever the running activity last stored there. showMessage
 * builds a styled title and opens a Material alert dialog on that activity.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import ir.privitra.app.MainActivity;

/**
 * What the screens share through the running activity: the API client, the registry of calls in
 * flight, the toolbar menu and the app's message dialogs.
 */
public final class AppContainer {
    private static ApiClient apiClient;

    private AppContainer() {
    }

    /** The API client, made on first use. */
    public static synchronized ApiClient getApiClient() {
        // The method lock makes concurrent first calls build only one client.
        if (apiClient == null) {
            apiClient = new ApiClient();
        }
        return apiClient;
    }

    /** Makes the API client before a screen's first download. */
    public static void ensureInitialized() {
        getApiClient();
    }

    /** The calls in flight of the running activity. */
    public static CallRegistry getCallRegistry() {
        return MainActivity.dialogHelper;
    }

    public static MainActivity getMainActivity() {
        return MainActivity.instance;
    }

    public static Menu getToolbarMenu() {
        return MainActivity.toolbarMenu;
    }

    /**
     * A dialog with a title and a message; a colour other than 0 tints the title, and the title
     * is drawn at titleSize sp.
     */
    public static void showMessage(int color, int titleSize, String title, String message) {
        SpannableString styledTitle = new SpannableString(title);
        styledTitle.setSpan(new AbsoluteSizeSpan(titleSize, true), 0, title.length(), 0);
        if (color != 0) {
            styledTitle.setSpan(new ForegroundColorSpan(color), 0, title.length(), 0);
        }
        // The dialog is attached to the activity that getMainActivity returns, so that activity
        // must be set and alive. The confirm button has no listener and only dismisses the dialog.
        new MaterialAlertDialogBuilder(getMainActivity())
                .setTitle(styledTitle)
                .setMessage(message)
                .setPositiveButton(ir.privitra.app.R.string.button_confirm, null)
                .show();
    }

    /** Tells a blocked student the code of the block, with the phone number and address it names. */
    public static void showBanDialog(Integer banCode, String phoneNumber, String ip) {
        // Code, phone number and address go on separate lines; a null code or string prints as
        // "null" through string concatenation.
        String message = "\u06a9\u062f: " + banCode + "\n" + phoneNumber + "\n" + ip;
        showMessage(Color.RED, 24, "\u062d\u0633\u0627\u0628 \u0634\u0645\u0627 \u0645\u0633\u062f\u0648\u062f \u0634\u062f\u0647 \u0627\u0633\u062a", message);
    }
}
