/*
 * Holds the views of one support-channel row, each looked up once when the row is inflated.
 * Callers then fill the logo, title, handle and copy button through these fields. There are no
 * repeated findViewById calls, and no work is done beyond storing the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.privitra.app.R;

/**
 * Views of one row of the support contacts sheet: the row itself, the channel's logo, title and
 * handle, and the copy button.
 */
public final class SupportChannelRowBinding {
    public final LinearLayout root;
    public final LinearLayout supportChannelRow;
    public final TextView supportChannelButton;
    public final TextView supportChannelHandle;
    public final ImageView supportChannelLogo;
    public final TextView supportChannelTitle;

    public SupportChannelRowBinding(LinearLayout root, LinearLayout supportChannelRow, TextView supportChannelButton,
                                    TextView supportChannelHandle, ImageView supportChannelLogo, TextView supportChannelTitle) {
        this.root = root;
        this.supportChannelRow = supportChannelRow;
        this.supportChannelButton = supportChannelButton;
        this.supportChannelHandle = supportChannelHandle;
        this.supportChannelLogo = supportChannelLogo;
        this.supportChannelTitle = supportChannelTitle;
    }

    /** Inflates a row under parent without attaching it (the caller adds it to the list). */
    public static SupportChannelRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false the inflated view itself is returned, not parent, and parent
        // only supplies layout params. That is why the result can be cast to the row's root
        // LinearLayout.
        View view = inflater.inflate(R.layout.item_support_channel, parent, false);
        // Each child is found by id inside the new view. findViewById gives null for an id the
        // layout lacks, and that null is stored as it is; a view of another class fails its cast
        // with ClassCastException.
        return new SupportChannelRowBinding((LinearLayout) view,
                (LinearLayout) view.findViewById(R.id.support_channel_row),
                (TextView) view.findViewById(R.id.support_channel_button),
                (TextView) view.findViewById(R.id.support_channel_handle),
                (ImageView) view.findViewById(R.id.support_channel_logo),
                (TextView) view.findViewById(R.id.support_channel_title));
    }
}
