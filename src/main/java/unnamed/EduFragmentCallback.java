/*
 * Handles taps and long presses from the dialog's rows, by kind. Kind 1 flips an education code in
 * the fragment's selectedCodes set, marks the row selected and loading, redraws the adapter, then
 * passes the code and its new state to idFactory. Any other kind removes each book from allItems
 * and passes it to idFactory with true.
 */
package unnamed;

import ir.privitra.app.EduModel;

import kotlin.Unit;

/**
 * Rows of the hidden-books dialog. Kind 1: an education code was tapped; it is switched and
 * reported. Kind 0: a hidden book (or a whole group of them) was long-pressed; it is shown again
 * and leaves the dialog.
 */
public final class EduFragmentCallback implements EduRequestListener {
    public final EduCodeFragment fragment;
    public final int kind;

    public EduFragmentCallback(EduCodeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        EduCodeFragment fragment = this.fragment;
        if (this.kind == 1) {
            EduModel model = (EduModel) item;
            Integer code = Integer.valueOf(model.getCode());
            // True when the code was not yet selected, so a first tap selects and a second tap on
            // the same code deselects.
            boolean selected = !fragment.selectedCodes.contains(code);
            if (selected) {
                fragment.selectedCodes.add(code);
            } else {
                fragment.selectedCodes.remove(code);
            }
            model.setSelected(selected);
            // Marked loading before idFactory is called, so the refreshed row already shows that
            // state.
            model.setLoading(true);
            if (fragment.adapter != null) {
                fragment.adapter.refresh();
            }
            fragment.idFactory.invoke(code, Boolean.valueOf(selected));
            return Unit.INSTANCE;
        }
        // A section stands for all its books, so a long press on a group header reveals every one
        // of them. A single book is wrapped in a one-element list so both cases go through the
        // same loop.
        Iterable books = item instanceof BookSection ? ((BookSection) item).books : java.util.Collections.singletonList(item);
        for (Object book : books) {
            fragment.allItems.remove(book);
            fragment.idFactory.invoke(book, Boolean.TRUE);
        }
        // The row may fire after the dialog is gone; regrouping needs the fragment attached and
        // its binding present.
        if (fragment.isAdded() && fragment.binding != null) {
            fragment.rebuildGroups();
        }
        return Unit.INSTANCE;
    }
}
