/*
 * Binds a horizontal list of models to chip views. The constructor records the first model already
 * marked selected. onCreateViewHolder inflates a chip and checks that its spinner and label exist.
 * onBindViewHolder sets the text, the loading state, the selected colours and a spoken description
 * from the model. It also attaches a fresh ClickHandler holding this adapter, the model and the
 * holder, and that handler takes the tap. Binding reads selection only from the model, never from
 * selectedPosition.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.privitra.app.EduModel;

import java.util.List;

/**
 * A row of chips (grades or months), one of them selected. Tapping another chip moves the
 * selection and tells the listener the chip's code.
 */
public final class EduAdapter extends RecyclerView.Adapter<EduHolder> {
    public final List items;
    public final Context context;
    public final IntentConsumer listener;
    /** The selected chip, -1 when none is. */
    public int selectedPosition = -1;

    public EduAdapter(List items, Context context, IntentConsumer listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        // Only the first selected model counts, and selectedPosition stays -1 when none is
        // selected.
        for (int i = 0; i < items.size(); i++) {
            if (((EduModel) items.get(i)).isSelected()) {
                this.selectedPosition = i;
                break;
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final EduHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = StringUtils2.inflate(parent, 2131558527, parent, false);
        // Holds the id being looked up, so the log names the first view that is missing. If the
        // spinner is found but the label is not, it names the label's id.
        int missingId = 2131362705;
        ProgressBar progressBar = (ProgressBar) ViewFinder.find(view, 2131362705);
        if (progressBar != null) {
            missingId = 2131363167;
            TextView text = (TextView) ViewFinder.find(view, 2131363167);
            if (text != null) {
                LinearLayout root = (LinearLayout) view;
                return new EduHolder(new Content(root, progressBar, root, text, 18));
            }
        }
        Logger2.error("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final void onBindViewHolder(EduHolder holder, int position) {
        EduModel model = (EduModel) this.items.get(position);
        Content binding = holder.binding;
        TextView text = binding.textView;
        LinearLayout chip = binding.selectableLayout;
        text.setText(model.getText());
        // A loading chip shows its spinner and takes no clicks.
        binding.progressBar.setVisibility(model.isLoading() ? 0 : 8);
        binding.container.setEnabled(!model.isLoading());
        // Selected and unselected chips take different backgrounds and text colours.
        if (model.isSelected()) {
            chip.setBackgroundResource(2131230906);
            text.setTextColor(this.context.getColor(2131099778));
        } else {
            chip.setBackgroundResource(2131230905);
            text.setTextColor(this.context.getColor(2131099771));
        }
        chip.setSelected(model.isSelected());
        // A different suffix is added for selected and unselected chips, so a screen reader
        // announces the state with the text.
        chip.setContentDescription(model.getText() + (model.isSelected()
                ? "\u060c \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f\u0647"
                : "\u060c \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0634\u062f\u0647"));
        // A new handler is attached on every bind, so it always refers to this position's current
        // model and holder.
        binding.container.setOnClickListener(new ClickHandler(this, model, holder, 0));
    }
}
