package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import ir.privitra.app.SupportFragment;
import ir.privitra.app.model.req.EditSupportMessageReq;
import ir.privitra.app.model.res.RemoveSupportMessageRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Support screen buttons: kind 1 (the floating button) scrolls to the newest message, kind 2
 * sends the typed message, as a reply when one is chosen.
 */
public final class SupportClickListener implements View.OnClickListener {
    public final SupportFragment fragment;
    public final FragmentSupportBinding binding;
    public final int kind;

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
            if (adapter != null && adapter.getItemCount() > 0) {
                binding.messageList.smoothScrollToPosition(adapter.getItemCount() - 1);
            }
            binding.fab.hide();
            return;
        }
        if (fragment.isSending) {
            return;
        }
        String text = SupportFragment.trimNewlines(binding.messageInput.getText().toString());
        if (text.trim().length() == 0) {
            return;
        }
        fragment.isSending = true;
        binding.actionButton.setEnabled(false);
        EditSupportMessageReq request = new EditSupportMessageReq(fragment.supportType, fragment.replyToId, text);
        Call<RemoveSupportMessageRes> call = AppContainer.getApiClient().service.createSupportMessage(AppSettings.getAuthorizationHeader(), request);
        call.enqueue(new Callback<RemoveSupportMessageRes>() {
            @Override
            public void onResponse(Call<RemoveSupportMessageRes> call, Response<RemoveSupportMessageRes> response) {
                fragment.isSending = false;
                if (!fragment.isActive) {
                    return;
                }
                binding.actionButton.setEnabled(true);
                if (response.isSuccessful()) {
                    binding.messageInput.setText("");
                    fragment.replyToId = null;
                    binding.replyLayout.setVisibility(View.GONE);
                } else {
                    Toast.makeText(fragment.requireContext(), "خطا در ارسال", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RemoveSupportMessageRes> call, Throwable t) {
                fragment.isSending = false;
                if (!fragment.isActive) {
                    return;
                }
                binding.actionButton.setEnabled(true);
                Toast.makeText(fragment.requireContext(), "خطا در ارسال", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
