/*
 * Forwards the stored draft and its destination id to openDraftDestination when the button is
 * tapped. The dialog and the button index are ignored, and kind is kept but never read here, so
 * the same fragment call happens whichever button carries this listener.
 */
package unnamed;

import android.content.DialogInterface;

import ir.privitra.app.DarslogFragment;

import org.json.JSONObject;

/** The positive button of the unfinished-activity dialog: reopens the draft where it was left. */
public final class DraftConfirmListener implements DialogInterface.OnClickListener {

    public final DarslogFragment fragment;
    public final JSONObject draft;
    public final int destinationId;
    public final int kind;

    public DraftConfirmListener(DarslogFragment fragment, JSONObject draft, int destinationId, int kind) {
        this.fragment = fragment;
        this.draft = draft;
        this.destinationId = destinationId;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The saved draft and destination are passed exactly as they were captured when the dialog
        // was built.
        fragment.openDraftDestination(draft, destinationId);
    }
}
