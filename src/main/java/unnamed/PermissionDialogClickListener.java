/*
 * The four flags, fixed when the dialog is built, pick exactly one destination in a first-match
 * chain. Every branch but the last builds a settings intent that is launched through the
 * fragment's settingsLauncher, while the last asks for the notification permission through its
 * permissionLauncher.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import ir.privitra.app.AddPlanningTaskFragment;

/**
 * Confirm button of the reminder permission dialog. It closes the dialog and goes where the
 * first missing permission can be granted, in the dialog's order: exact alarms, full-screen
 * display, the lock-screen display (Xiaomi), notifications in the app's settings, and last the
 * system's notification prompt.
 */
public final class PermissionDialogClickListener implements View.OnClickListener {

    public final ThemedDialog dialog;

    public final boolean needsNotification;

    public final boolean openSettings;

    public final AddPlanningTaskFragment fragment;

    public final boolean missingExactAlarm;

    public final boolean missingFullScreen;

    public PermissionDialogClickListener(ThemedDialog dialog, boolean needsNotification, boolean openSettings, AddPlanningTaskFragment fragment, boolean missingExactAlarm, boolean missingFullScreen) {
        this.dialog = dialog;
        this.needsNotification = needsNotification;
        this.openSettings = openSettings;
        this.fragment = fragment;
        this.missingExactAlarm = missingExactAlarm;
        this.missingFullScreen = missingFullScreen;
    }

    @Override
    public final void onClick(View view) {
        // Dismissed first, so the dialog closes whichever branch runs, including the early return.
        this.dialog.dismiss();
        AddPlanningTaskFragment fragment = this.fragment;
        String packageName = fragment.requireContext().getPackageName();
        Intent intent;
        // Each flag is paired with the API level that has its settings screen, 31 for exact alarms
        // and 34 for full-screen intents; on older levels the flag is skipped and the chain moves
        // on. Example: missingExactAlarm on API 30, with needsNotification true and openSettings
        // false, ends at the notification request.
        if (this.missingExactAlarm && Build.VERSION.SDK_INT >= 31) {
            intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", Uri.parse("package:" + packageName));
        } else if (this.missingFullScreen && Build.VERSION.SDK_INT >= 34) {
            intent = new Intent("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT", Uri.parse("package:" + packageName));
        } else if (!this.needsNotification) {
            // The lock-screen permission of MIUI is granted on its own permission page.
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.putExtra("extra_pkgname", packageName);
            // resolveActivity returns null when no app handles the MIUI action, as on other
            // vendors' devices, so the app's details page is opened instead.
            if (intent.resolveActivity(fragment.requireContext().getPackageManager()) == null) {
                intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + packageName));
            }
        } else if (this.openSettings) {
            // From API 26 the app's own notification page is opened through the package extra;
            // before that the app details page is used.
            if (Build.VERSION.SDK_INT >= 26) {
                intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", packageName);
            } else {
                intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + packageName));
            }
        } else {
            // Recorded so that a later refusal without rationale is known to need the settings.
            fragment.requireContext().getSharedPreferences("planning_reminder_permissions", 0).edit()
                    .putBoolean("post_notifications_requested", true).apply();
            // Returns early: the permission request takes the place of the settings launch below.
            fragment.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            return;
        }
        fragment.settingsLauncher.launch(intent);
    }
}
