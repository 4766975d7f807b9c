/*
 * Action whose invoke branches on kind. Kind 0 opens a dialog for editing a support message and
 * kind 1 asks before deleting one. Any other value, such as the 2 set by the Http2Connection
 * constructor, resets an HTTP/2 stream. The fields serve both uses: target holds the adapter or
 * connection, value the message or error code, and streamId the adapter position or the stream id.
 */
package unnamed;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.ErrorCode;
import kotlin.Unit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import ir.privitra.app.MainActivity;
import ir.privitra.app.model.res.SupportMessage;

import java.io.IOException;

public final class SupportMessageAction implements Action {
    public final int kind;
    public final int streamId;
    public final Object target;
    public final Object value;

    /**
     * Builds the stream-reset variant for the given stream and error code.
     */
    public SupportMessageAction(Http2Connection connection, int streamId, ErrorCode errorCode) {
        this.kind = 2;
        this.target = connection;
        this.streamId = streamId;
        this.value = errorCode;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int action = this.kind;
        Object payload = this.value;
        int index = this.streamId;
        Object owner = this.target;
        switch (action) {
            case 0:
                SupportMessageAdapter supportMessageAdapter = (SupportMessageAdapter) owner;
                SupportMessage supportMessage = (SupportMessage) payload;
                MainActivity activity = MainActivity.instance;
                View inflate = AppContainer.getMainActivity().getLayoutInflater().inflate(2131558469, null);
                // Only this child of the inflated layout becomes the dialog's view, and the edit
                // field starts with the current message text.
                ViewGroup viewGroup = (ViewGroup) inflate.findViewById(2131362242);
                EditText editText = (EditText) inflate.findViewById(2131362246);
                editText.setText(supportMessage.getMessage());
                editText.setHint("\u0645\u062a\u0646 \u067e\u06cc\u0627\u0645 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f");
                MainActivity activity2 = AppContainer.getMainActivity();
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity2, 2132083165);
                // The confirm listener gets the edit field, adapter, position and message.
                alertDialogBuilder.setTitle("\u0648\u06cc\u0631\u0627\u06cc\u0634 \u067e\u06cc\u0627\u0645").setView(viewGroup).setPositiveButton("\u062a\u0623\u06cc\u06cc\u062f", new SupportEditConfirmListener(editText, supportMessageAdapter, index, supportMessage)).setNegativeButton("\u0644\u063a\u0648", new DialogDismissListener(4)).show();
                break;
            case 1:
                SupportMessageAdapter supportMessageAdapter2 = (SupportMessageAdapter) owner;
                SupportMessage supportMessage2 = (SupportMessage) payload;
                MainActivity activity3 = MainActivity.instance;
                MainActivity activity4 = AppContainer.getMainActivity();
                AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(activity4, 2132082692);
                // The message is shown after a leading newline. The delete listener gets the
                // adapter, position and message, and the dialog can be cancelled.
                alertDialogBuilder2.setTitle("\u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f \u062d\u0630\u0641 \u0634\u0648\u062f\u061f").setMessage("\n" + supportMessage2.getMessage()).setPositiveButton("\u0628\u0644\u0647 \u062d\u0630\u0641 \u0634\u0648\u062f!", new SupportDeleteListener(supportMessageAdapter2, index, supportMessage2)).setNegativeButton("\u062e\u06cc\u0631", new DialogDismissListener(3)).setCancelable(true);
                alertDialogBuilder2.create().show();
                break;
            default:
                Http2Connection connection = (Http2Connection) owner;
                ErrorCode errorCode = (ErrorCode) payload;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // Sends a stream reset for streamId with the stored error code through the
                    // connection's writer.
                    connection.getWriter().rstStream(index, errorCode);
                    break;
                } catch (IOException e) {
                    // If writing fails, the whole connection is closed with PROTOCOL_ERROR as both
                    // codes and the IOException as cause.
                    ErrorCode errorCode2 = ErrorCode.PROTOCOL_ERROR;
                    connection.close$okhttp(errorCode2, errorCode2, e);
                    break;
                }
        }
        // Every branch returns Unit.
        return unit;
    }

    /**
     * Builds the edit or delete variant; position is kept in streamId, and kind picks the branch.
     */
    public SupportMessageAction(SupportMessageAdapter supportMessageAdapter, SupportMessage supportMessage, int position, int kind) {
        this.kind = kind;
        this.target = supportMessageAdapter;
        this.value = supportMessage;
        this.streamId = position;
    }
}
