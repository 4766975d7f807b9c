/*
 * Wraps the completion callback handed to the dialog's callback, so the dialog can update its own
 * list once the toggle result is known.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Status toggle of a task in the completed-work dialog: passed on to the dialog's callback, and a
 * task whose toggle succeeded leaves the dialog's list.
 */
public final class DialogItemListener implements BiFunctionOperator {
    public final int mode;
    public final CompletedWorkDialog dialog;

    public DialogItemListener(int mode, CompletedWorkDialog dialog) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object task, Object done) {
        CompletedWorkDialog dialog = this.dialog;
        QuestionCountListener after = result -> {
            // A null done callback is allowed; the wrapper then returns Unit.
            Object value = done != null ? ((Function1) done).invoke(result) : kotlin.Unit.INSTANCE;
            if (Boolean.TRUE.equals(result)) {
                dialog.items.remove(task);
                // The list still changes when binding is null; only the redraw is skipped.
                if (dialog.binding != null) {
                    dialog.updateUi();
                }
            }
            return value;
        };
        return dialog.callback.invoke(task, after);
    }
}
