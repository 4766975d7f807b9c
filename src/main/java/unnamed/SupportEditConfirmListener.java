/*
 * Sends an edited support message to the server optimistically: the row shows the new text at
 * once, with status 30, and an anonymous callback settles it. A successful answer whose body
 * message is "successful" keeps the new text and sets status 50. Any other answer, or a network
 * failure, calls failed, which restores the old text, sets status 50 and shows a toast. Both
 * callback paths first finish the call in the registry under the key it was registered with.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import ir.privitra.app.model.req.EditSupportMessageReq;
import ir.privitra.app.model.res.RemoveSupportMessageRes;
import ir.privitra.app.model.res.SupportMessage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "Confirm" of the support message edit dialog: sends the edited text of the message at position
 * to the server. The row shows as sending (status 30) meanwhile; the new text is kept when the
 * server accepts it, and the old one comes back otherwise.
 */
public final class SupportEditConfirmListener implements DialogInterface.OnClickListener {
    public final EditText editText;
    public final SupportMessageAdapter adapter;
    public final int position;
    public final SupportMessage message;

    public SupportEditConfirmListener(EditText editText, SupportMessageAdapter adapter, int position, SupportMessage message) {
        this.editText = editText;
        this.adapter = adapter;
        this.position = position;
        this.message = message;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The fields are copied into final locals so the anonymous callback can capture them.
        final SupportMessage message = this.message;
        final SupportMessageAdapter adapter = this.adapter;
        final int position = this.position;
        String text = editText.getText().toString().trim();
        Long id = message.getId();
        // Nothing to send for an empty or unchanged text, or a message without a server id.
        if (id == null || text.isEmpty() || text.equals(message.getMessage())) {
            return;
        }
        // The text is saved before the next line replaces it, because failed needs it to undo the
        // edit.
        final String oldText = message.getMessage();
        message.setMessage(text);
        message.setStatus(30);
        adapter.notifyItemChanged(position);
        String key = adapter.fragment.getUserKey();
        // The request carries the message's parent id and the trimmed text, which is the same text
        // now shown in the row.
        Call<RemoveSupportMessageRes> call = AppContainer.getApiClient().service.editSupportMessage(
                AppSettings.getAuthorizationHeader(), id, new EditSupportMessageReq(9, message.getParent_id(), text));
        AppContainer.getCallRegistry().register(key, call);
        call.enqueue(new Callback<RemoveSupportMessageRes>() {
            @Override
            public void onResponse(Call<RemoveSupportMessageRes> call, Response<RemoveSupportMessageRes> response) {
                AppContainer.getCallRegistry().finish(key, call);
                RemoveSupportMessageRes body = response.body();
                // A 2xx status is not enough: the body must exist and its message must equal
                // "successful", otherwise the edit is undone.
                if (!response.isSuccessful() || body == null || !"successful".equals(body.getMessage())) {
                    failed(oldText);
                    return;
                }
                // The text set before sending stays; only the sending status ends.
                message.setStatus(50);
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onFailure(Call<RemoveSupportMessageRes> call, Throwable t) {
                AppContainer.getCallRegistry().finish(key, call);
                failed(oldText);
            }
        });
    }

    /**
     * Shared by both failure paths: it puts the old text back, ends the sending status, redraws
     * the row and shows a long toast on the application context.
     */
    private void failed(String oldText) {
        message.setMessage(oldText);
        message.setStatus(50);
        adapter.notifyItemChanged(position);
        Toast.makeText(AppContainer.getMainActivity().getApplicationContext(),
                "\u062e\u0637\u0627: \u067e\u06cc\u0627\u0645 \u0648\u06cc\u0631\u0627\u06cc\u0634 \u0646\u0634\u062f.", Toast.LENGTH_LONG).show();
    }
}
