/*
 * A click handler for the support chat screen. Kind 1 scrolls the message list to its last item
 * and hides the floating button. Any other kind sends the typed text. It adds a local message to
 * the adapter, clears the input and the reply state, and shows loading on the action button. It
 * then enqueues a create-message request, handing its callback the send and cool-down views.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.privitra.app.SupportFragment;
import ir.privitra.app.model.req.EditSupportMessageReq;
import ir.privitra.app.model.res.RemoveSupportMessageRes;
import ir.privitra.app.model.res.SupportMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;

/**
 * Support screen buttons: kind 1 (the floating button) scrolls to the newest message, kind 2
 * sends the typed message, as a reply when one is chosen.
 */
public final class SupportClickListener implements View.OnClickListener {
    public final SupportFragment fragment;
    public final FragmentSupportBinding binding;
    public final int kind;

    /**
     * This constructor always builds the scroll listener, kind 1, and takes its parameters in the
     * opposite order from the three-argument one.
     */
    public SupportClickListener(FragmentSupportBinding binding, SupportFragment fragment) {
        this.fragment = fragment;
        this.binding = binding;
        this.kind = 1;
    }

    public SupportClickListener(SupportFragment fragment, FragmentSupportBinding binding, int kind) {
        this.fragment = fragment;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SupportFragment fragment = this.fragment;
        FragmentSupportBinding binding = this.binding;
        if (this.kind == 1) {
            RecyclerView.Adapter adapter = binding.messageList.getAdapter();
            // The scroll is skipped when the adapter is missing or empty, but the button is hidden
            // either way.
            if (adapter != null && adapter.getItemCount() > 0) {
                binding.messageList.smoothScrollToPosition(adapter.getItemCount() - 1);
            }
            binding.fab.hide();
            return;
        }
        String text = SupportFragment.trimNewlines(binding.messageInput.getText().toString());
        SupportMessageAdapter adapter = fragment.adapter;
        // Blankness is tested with trim(), so text made only of spaces is not sent, while the text
        // that is sent keeps its spaces. A missing adapter also stops the send.
        if (text.trim().length() == 0 || adapter == null) {
            return;
        }
        // The message is listed at once as the student's own (role 1) with status 30, sending;
        // ApiCallback2's support branch marks it sent (50, with the server's id) and starts the
        // cool-down before the next one, or failed (40).
        SimpleDateFormat now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // The pattern's 'Z' is only a literal, so the formatter must be set to UTC; without that,
        // local time would carry the Z label.
        now.setTimeZone(TimeZone.getTimeZone("UTC"));
        // replyToId is read here, before it is cleared below. After add, the new message sits at
        // size - 1, the index that the next two calls use.
        adapter.messages.add(new SupportMessage(null, text, fragment.replyToId, null, 1, null, null, now.format(new Date()), 30));
        // fragment.messages now refers to the adapter's list itself, so both see the new message.
        fragment.messages = adapter.messages;
        adapter.notifyItemInserted(adapter.messages.size() - 1);
        binding.messageList.scrollToPosition(adapter.messages.size() - 1);
        // The request also takes replyToId before the reset below, so the reply target travels
        // with this message.
        EditSupportMessageReq request = new EditSupportMessageReq(fragment.supportType, fragment.replyToId, text);
        // The input, the reply target and the reply bar are reset at once, without waiting for the
        // server.
        binding.messageInput.setText("");
        fragment.replyToId = null;
        binding.replyLayout.setVisibility(View.GONE);
        ViewUtils.setLoading(binding.actionButton, true);
        // The send button, and in its place while the cool-down runs, the card with the seconds left.
        MessageBinding sending = new MessageBinding(binding.actionButton, binding.root.findViewById(2131362887),
                (TextView) binding.root.findViewById(2131363117));
        Call<RemoveSupportMessageRes> call = AppContainer.getApiClient().service.createSupportMessage(AppSettings.getAuthorizationHeader(), request);
        // The call is registered under fragment.getUserKey(), the same key that is handed to the
        // callback below.
        AppContainer.getCallRegistry().register(fragment.getUserKey(), call);
        // 7 is passed as the callback's kind, next to the user key, and sending holds the views
        // the callback updates when the answer arrives.
        call.enqueue(new ApiCallback2(fragment, sending, fragment.getUserKey(), null, 7));
    }
}
