/*
 * Gives the chip's view under two names, since the chip is its own root and its own text.
 */
package unnamed;

import android.widget.TextView;

/**
 * View holder of a book chip: the chip is both the root and the text.
 */
public final class ChipBinding {
    public final TextView root;
    public final TextView text;

    public ChipBinding(TextView root, TextView text) {
        this.root = root;
        this.text = text;
    }
}
