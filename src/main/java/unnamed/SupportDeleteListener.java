/*
 * Marks the tapped message as sending, redraws its row and sends a delete for the message's server
 * id. The call is registered under the fragment's user key. ExamLoadCallback in mode 3 gets the
 * answer along with the adapter, position and that same key, so it can settle the row and close
 * the tracked call.
 */
package unnamed;

import android.content.DialogInterface;

import ir.privitra.app.model.req.RemoveSupportMessageReq;
import ir.privitra.app.model.res.RemoveSupportMessageRes;
import ir.privitra.app.model.res.SupportMessage;

import retrofit2.Call;

/**
 * "Yes, delete" of the support message delete dialog: the row shows as sending (status 30) while
 * the delete goes to the server; ExamLoadCallback's support mode removes the row, or puts it back
 * (status 50) when the delete fails.
 */
public final class SupportDeleteListener implements DialogInterface.OnClickListener {
    public final SupportMessageAdapter adapter;
    public final int position;
    public final SupportMessage message;

    public SupportDeleteListener(SupportMessageAdapter adapter, int position, SupportMessage message) {
        this.adapter = adapter;
        this.position = position;
        this.message = message;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Long id = message.getId();
        // A message the server has not given an id yet cannot be deleted there.
        if (id == null) {
            return;
        }
        // The status changes before notifyItemChanged, so the redrawn row already shows the
        // message as sending.
        message.setStatus(30);
        adapter.notifyItemChanged(position);
        String key = adapter.fragment.getUserKey();
        Call<RemoveSupportMessageRes> call = AppContainer.getApiClient().service.deleteSupportMessage(
                AppSettings.getAuthorizationHeader(), id, new RemoveSupportMessageReq(9));
        // The call is registered before it is enqueued, and the callback receives the same key to
        // finish it with.
        AppContainer.getCallRegistry().register(key, call);
        call.enqueue(new ExamLoadCallback(adapter, position, key, null, 3));
    }
}
