/*
 * Runs one of two endings of a press on the book selection list, chosen by kind in invoke. first
 * and second hold the objects that kind needs and are cast only when it runs.
 */
package unnamed;

import android.view.View;
import kotlin.Unit;

/**
 * Ends of a press on the book selection list in removal mode, by kind:
 * 5 (BookSelectionAdapter, BookSection): a press and hold on a category row that does not expand
 *   clears the category's whole selection, and the list is refreshed;
 * 6 (ChipBinding, the row's views): a quick release on a book chip gives the chip a short shake,
 *   a hint that removal needs a press and hold.
 */
public final class ItemAction implements Action {
    public final int kind;
    public final Object first;
    public final Object second;

    public ItemAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        // Any kind other than 5 takes the shake branch.
        if (this.kind == 5) {
            BookSelectionAdapter adapter = (BookSelectionAdapter) this.first;
            BookSection category = (BookSection) this.second;
            category.selectedIds.clear();
            adapter.notifyDataSetChanged();
            // Called after the redraw, so the listener sees the cleared selection.
            adapter.onDeselect.invoke();
        } else {
            View chip = (View) ((ChipBinding) this.first).root;
            // Cancelling and resetting to 0 first means each quick tap starts its shake from rest,
            // never from a chip that is half moved.
            chip.animate().cancel();
            chip.setTranslationX(0.0f);
            // Moves 12 pixels right in 80 ms, then back to 0 in another 80 ms.
            chip.animate().translationX(12.0f).setDuration(80L)
                    .withEndAction(() -> chip.animate().translationX(0.0f).setDuration(80L).start())
                    .start();
        }
        return Unit.INSTANCE;
    }
}
