package unnamed;

import android.view.View;
import android.widget.TextView;

import ir.privitra.app.SupportFragment;

/**
 * Delete button of a sent support message: the input comes back empty in its place and the
 * counter shows the required length again.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final SupportFragment fragment;
    public final MessageBinding binding;
    public final int mode;

    public DeleteClickListener(SupportFragment fragment, MessageBinding binding, int mode) {
        this.fragment = fragment;
        this.binding = binding;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        MessageBinding binding = this.binding;
        binding.deleteButton.setVisibility(View.GONE);
        if (binding.input instanceof TextView) {
            ((TextView) binding.input).setText("");
        }
        binding.input.setEnabled(true);
        binding.input.setVisibility(View.VISIBLE);
        binding.counterText.setText("" + this.fragment.requiredLength);
    }
}
