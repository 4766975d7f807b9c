/*
 * A click handler for the support contacts sheet. kind chooses whether a click dials value, opens
 * value as a URI, or copies value. The first two fall back when no app can handle the intent.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Clicks of the support contacts sheet; kind says which one: 0 the support phone (opens the
 * dialer on it), 1 and 3 a channel row (opens the channel's address), 2 and 4 the WhatsApp row's
 * copy button (copies the phone number).
 */
public final class SupportActionListener implements View.OnClickListener {

    public final SupportContactsFragment fragment;
    public final String value;
    public final int kind;

    public SupportActionListener(SupportContactsFragment fragment, String value, int kind) {
        this.fragment = fragment;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SupportContactsFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                try {
                    // ACTION_DIAL only fills in the dialer and places no call, so no call
                    // permission is needed; "tel:" is put in front of the raw value.
                    fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + value)));
                } catch (ActivityNotFoundException e) {
                    // With no dialer available, the number is copied instead, with the same
                    // message as the copy button.
                    fragment.copyToClipboard(value, "شماره کپی شد");
                }
                return;
            case 1:
            case 3:
                try {
                    // value is parsed as a complete URI, so it must carry its own scheme. When no
                    // app can open it, a short toast is shown and nothing else happens.
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(value)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(fragment.requireContext(), "برنامه\u200cای برای باز کردن لینک پیدا نشد.", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                // Every kind other than 0, 1 and 3 lands here and copies value.
                fragment.copyToClipboard(value, "شماره کپی شد");
        }
    }
}
