/*
 * Folds or unfolds one section of a dialog from a header tap. Section 0 picks the codes list and
 * its arrow, and any other value picks the groups list and arrow. The current visibility of the
 * list decides the direction, and the arrow is turned to match.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;

/**
 * Header of a section of the hidden-books dialog (0 the codes, 1 the hidden books): a tap folds
 * or unfolds the section's list and turns its arrow.
 */
public final class EduFragmentAction implements Action {
    public final EduCodeFragment fragment;
    public final int section;

    public EduFragmentAction(EduCodeFragment fragment, int section) {
        this.fragment = fragment;
        this.section = section;
    }

    @Override
    public final Object invoke() {
        ShapeAppearanceBuilder binding = this.fragment.binding;
        // When the fragment holds no binding, the tap does nothing.
        if (binding == null) {
            return Unit.INSTANCE;
        }
        View list = (View) (this.section == 0 ? binding.codesList : binding.groupsList);
        View icon = (View) (this.section == 0 ? binding.codesIcon : binding.groupsIcon);
        // Both GONE and INVISIBLE count as closed, so either one opens the list.
        boolean open = list.getVisibility() != View.VISIBLE;
        list.setVisibility(open ? View.VISIBLE : View.GONE);
        // The arrow turns to an absolute angle, 0 when open and 180 when closed, over 200 ms, so
        // repeated taps never add up the rotation.
        icon.animate().rotation(open ? 0.0f : 180.0f).setDuration(200L).start();
        return Unit.INSTANCE;
    }
}
