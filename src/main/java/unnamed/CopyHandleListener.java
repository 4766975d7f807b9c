/*
 * Each listener holds the sheet fragment, the handle to copy and the string resource of the
 * channel's name. A click hands the handle and a toast message to the fragment's copyToClipboard.
 */
package unnamed;

import android.view.View;

/**
 * The copy button of a channel row in the support contacts sheet: copies the channel's handle and
 * names the channel in the toast. kind tells the sheet's two lists apart (0 login support, 1 the
 * public channels); both copy the same way.
 */
public final class CopyHandleListener implements View.OnClickListener {

    public final SupportContactsFragment fragment;
    public final String handle;
    public final int channelNameRes;
    public final int kind;

    public CopyHandleListener(SupportContactsFragment fragment, String handle, int channelNameRes, int kind) {
        this.fragment = fragment;
        this.handle = handle;
        this.channelNameRes = channelNameRes;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The channel name is read at click time through getString, so the toast follows the
        // current locale's resources.
        fragment.copyToClipboard(handle, "آی\u200cدی " + fragment.getString(channelNameRes) + " کپی شد");
    }
}
