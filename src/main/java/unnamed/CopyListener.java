/*
 * Reaches the main activity through AppContainer and puts the message text on the clipboard under
 * the label "message". It then shows a confirmation toast.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import ir.privitra.app.MainActivity;
import ir.privitra.app.model.res.SupportMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The "copy" action of a support message (kind 22): its text goes to the clipboard. */
public final class CopyListener implements Function0<Object> {
    public final int kind;
    public final SupportMessage message;

    public CopyListener(int kind, SupportMessage message) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public Object invoke() {
        MainActivity activity = AppContainer.getMainActivity();
        String text = this.message.getMessage();
        // getSystemService may return null; then nothing is copied and no toast is shown.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // A null message text is passed to newPlainText as an empty string.
            clipboard.setPrimaryClip(ClipData.newPlainText("message", text == null ? "" : text));
            Toast.makeText(activity, "\u067e\u06cc\u0627\u0645 \u06a9\u067e\u06cc \u0634\u062f.", 0).show();
        }
        return Unit.INSTANCE;
    }
}
