package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import ir.privitra.app.Base;
import ir.privitra.app.WordsQuizFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

/**
 * The note sheet of a word (see ClickTag): the note in an edit field, a save button and a delete
 * button (reviewSheetAnchor, which the "save first" snackbar is anchored to). Saving writes the
 * note to the words table and to the word on screen; deleting is OnClickDispatcher's kind 3.
 */
public final class ReviewSheet extends BottomSheetDialogFragment {
    public final Context context;
    public ClickTag clickTag;

    public ReviewSheet() {
        this.context = null;
    }

    public ReviewSheet(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made again by the system (rotation, restore), the sheet has lost its word: it closes.
        if (this.clickTag == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context themed = inflater.getContext();
        float density = themed.getResources().getDisplayMetrics().density;
        int padding = Math.round(16 * density);
        LinearLayout root = new LinearLayout(themed);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        EditText input = new EditText(themed);
        input.setHint("\u06cc\u0627\u062f\u062f\u0627\u0634\u062a");
        input.setMinLines(3);
        input.setText(currentNote());
        root.addView(input, new LinearLayout.LayoutParams(-1, -2));

        LinearLayout buttons = new LinearLayout(themed);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        MaterialButton save = new MaterialButton(themed);
        save.setText("\u0630\u062e\u06cc\u0631\u0647");
        MaterialButton delete = new MaterialButton(themed);
        delete.setId(2131362498);
        delete.setText("\u062d\u0630\u0641");
        buttons.addView(save, new LinearLayout.LayoutParams(0, -2, 1f));
        buttons.addView(delete, new LinearLayout.LayoutParams(0, -2, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(-1, -2));

        save.setOnClickListener(v -> {
            String note = input.getText().toString().trim();
            if (!note.isEmpty()) {
                saveNote(note);
            }
            close(false, false);
        });
        delete.setOnClickListener(new OnClickDispatcher(3, delete, this));
        return root;
    }

    /** The note of the word the sheet edits, or null when it has none. */
    private String currentNote() {
        ClickTag tag = this.clickTag;
        if (tag == null) {
            return null;
        }
        if (tag.type == 10) {
            return (String) ((Ref.ObjectRef) tag.holder).element;
        }
        ArrayList<WordItem> items = ((ResultAdapter) tag.holder).items;
        int position = ((WordViewHolder) tag.viewHolder).getBindingAdapterPosition();
        return position >= 0 && position < items.size() ? items.get(position).note : null;
    }

    private void saveNote(String note) {
        ClickTag tag = this.clickTag;
        if (tag == null) {
            return;
        }
        Base base = Base.instance;
        if (tag.type == 10) {
            WordsQuizFragment quiz = (WordsQuizFragment) tag.target;
            WordItem item = (WordItem) quiz.words.get(quiz.currentIndex);
            AppSettings.getDatabase().execSQL("UPDATE words SET note = ? WHERE word_id = ?", new Object[]{note, item.id});
            item.note = note;
            ((Ref.ObjectRef) tag.holder).element = note;
            ((ImageView) ((ShapeAppearanceBuilder) tag.viewHolder).topRightCorner).setImageResource(ir.privitra.app.R.drawable.ic_edit);
            return;
        }
        ResultAdapter adapter = (ResultAdapter) tag.holder;
        int position = ((WordViewHolder) tag.viewHolder).getBindingAdapterPosition();
        AppSettings.getDatabase().execSQL("UPDATE words SET note = ? WHERE word_id = ?", new Object[]{note, (Integer) tag.target});
        if (position >= 0 && position < adapter.items.size()) {
            adapter.items.get(position).note = note;
            adapter.notifyItemChanged(position);
        }
    }

    /** Closes the sheet; allowStateLoss lets it close after the state was saved. */
    public final void close(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
