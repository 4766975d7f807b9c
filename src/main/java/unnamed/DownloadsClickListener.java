/*
 * Opens the system downloads page when a dialog button is tapped. The handler does the same for
 * any button it is attached to, since it reads neither the dialog nor which. If no activity on the
 * device handles the downloads intent, it shows a toast instead of crashing.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

/**
 * A dialog button that opens the device's downloads page (kind 0), where the downloaded update
 * file can be tapped to install it.
 */
public final class DownloadsClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final int kind;

    public DownloadsClickListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The intent names no app, so whichever activity handles this action opens.
        Intent intent = new Intent("android.intent.action.VIEW_DOWNLOADS");
        intent.addFlags(268435456);
        try {
            this.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.context, "\u0635\u0641\u062d\u0647 \u062f\u0627\u0646\u0644\u0648\u062f\u0647\u0627 \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f.", 1).show();
        }
    }
}
