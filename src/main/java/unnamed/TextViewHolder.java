/*
 * Keeps the text_view TextView found in an item view.
 */
package unnamed;

import ir.privitra.app.R;

import android.view.View;
import android.widget.TextView;

public final class TextViewHolder extends ViewHolderBase {
    public final TextView textView;

    public TextViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.text_view);
        // getClass() throws a NullPointerException when the view has no child with that id.
        findViewById.getClass();
        this.textView = (TextView) findViewById;
    }
}
