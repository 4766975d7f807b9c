/*
 * Builds the support-contacts sheet in onCreateView. It inflates a layout, checks six child views
 * in a fixed order, and then fills a list with one inflated row per contact channel. The fragment
 * tag picks the list. "loginSupport" shows the phone number and the helpdesk handles, including a
 * support_whatsapp row. Any other tag hides the phone views, replaces the title and description,
 * and lists the public channels. Each row gets a logo, a handle, a spoken description, a row click
 * listener carrying the URL and a copy-button listener. copyToClipboard puts text on the clipboard
 * with a toast, and closeSheet dismisses.
 */
package unnamed;

import kotlin.Triple;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import ir.privitra.app.R;

import java.util.List;

public final class SupportContactsFragment extends BaseDialogFragment {

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup parent) {
        // The channel name ids are boxed so they can sit in Triple. Each row reads its first
        // element back through Number.intValue and compares it with the R.string ids to pick a
        // logo.
        Integer instagram = R.string.support_instagram;
        Integer telegram = R.string.support_telegram;
        Integer bale = R.string.support_bale;
        Integer eitaa = R.string.support_eitaa;
        Integer rubika = R.string.support_rubika;
        inflater.getClass();
        // Inflated with attachToRoot false, so parent only supplies layout parameters and the
        // returned view is attached by the caller.
        View view = inflater.inflate(2131558436, parent, false);
        // Id of the first required view that is missing
        int missingId = 2131362412;
        View closeButton = (ImageView) ViewFinder.findChildViewById(view, 2131362412);
        if (closeButton != null) {
            LinearLayout channelsList = (LinearLayout) ViewFinder.findChildViewById(view, 2131362890);
            if (channelsList != null) {
                TextView supportPhoneText = (TextView) ViewFinder.findChildViewById(view, 2131362891);
                if (supportPhoneText != null) {
                    View supportPhoneHint = (TextView) ViewFinder.findChildViewById(view, 2131363080);
                    if (supportPhoneHint != null) {
                        TextView supportContactsDescription = (TextView) ViewFinder.findChildViewById(view, 2131363081);
                        if (supportContactsDescription != null) {
                            TextView supportContactsTitle = (TextView) ViewFinder.findChildViewById(view, 2131363090);
                            if (supportContactsTitle != null) {
                                // The inflated root itself is cast to NestedScrollView; a layout
                                // with another root type would throw here.
                                NestedScrollView root = (NestedScrollView) view;
                                // The tag given when the sheet was shown selects either the
                                // helpdesk list with the phone number or the public channels list.
                                if (PlanningAlarmUtils.safeEquals(getTag(), "loginSupport")) {
                                    String phoneNumber = getString(R.string.support_phone_number);
                                    phoneNumber.getClass();
                                    // Drops the leading "0" from the phone number and prefixes
                                    // "98" to build the number used in the last row's URL: "0123"
                                    // becomes "98123".
                                    String whatsappPhone = "98".concat(StringUtils.trimLeading(phoneNumber, "0"));

                                    supportPhoneText.setText(phoneNumber);
                                    supportPhoneText.setOnClickListener(new SupportActionListener(this, phoneNumber, 0));

                                    // List order is display order, since each row is appended to
                                    // channelsList at the end of its iteration.
                                    for (Triple data : (List<Triple>) CollectionUtils.listOf(new Triple[]{
                                            new Triple(rubika, "@sample_helpdesk", "https://rubika.ir/sample_helpdesk"),
                                            new Triple(eitaa, "@sample_helpdesk", "https://eitaa.com/sample_helpdesk"),
                                            new Triple(bale, "@sample_helpdesk", "https://ble.ir/sample_helpdesk"),
                                            new Triple(telegram, "@sample_helpdesk", "https://t.me/sample_helpdesk"),
                                            new Triple(instagram, "@sample_brandpage", "https://www.instagram.com/sample_brandpage/"),
                                            new Triple(R.string.support_whatsapp, phoneNumber, "https://wa.me/".concat(whatsappPhone))})) {
                                        int channelNameRes = ((Number) data.getFirst()).intValue();
                                        String handle = (String) data.getSecond();
                                        String url = (String) data.getThird();

                                        SupportChannelRowBinding rowBinding = SupportChannelRowBinding.inflate(inflater, channelsList);
                                        View row = (LinearLayout) rowBinding.supportChannelRow;
                                        TextView button = (TextView) rowBinding.supportChannelButton;
                                        ((TextView) rowBinding.supportChannelTitle).setText(getString(channelNameRes));
                                        ImageView logo = (ImageView) rowBinding.supportChannelLogo;
                                        int logoRes;
                                        // Any name id outside this chain is logged and makes
                                        // onCreateView return null, even though earlier rows were
                                        // already added. A new channel needs a branch here and a
                                        // drawable.
                                        if (channelNameRes == R.string.support_telegram) {
                                            logoRes = R.drawable.logo_telegram;
                                        } else if (channelNameRes == R.string.support_instagram) {
                                            logoRes = R.drawable.logo_instagram;
                                        } else if (channelNameRes == R.string.support_eitaa) {
                                            logoRes = R.drawable.logo_eitaa;
                                        } else if (channelNameRes == R.string.support_rubika) {
                                            logoRes = R.drawable.logo_rubika;
                                        } else if (channelNameRes == R.string.support_bale) {
                                            logoRes = R.drawable.logo_bale;
                                        } else {
                                            if (channelNameRes != R.string.support_whatsapp) {
                                                Logger2.e(channelNameRes, "Unknown support channel: ");
                                                return null;
                                            }
                                            logoRes = R.drawable.logo_whatsapp;
                                        }
                                        logo.setImageResource(logoRes);
                                        ((TextView) rowBinding.supportChannelHandle).setText(handle);
                                        // The channel name and handle are joined with an Arabic
                                        // comma so accessibility services read both.
                                        row.setContentDescription(getString(channelNameRes) + "، " + handle);
                                        // Each SupportActionListener call site passes its own
                                        // third argument, from 0 to 4. This row gets the URL with
                                        // 1, and the public list uses 3 for the same role.
                                        row.setOnClickListener(new SupportActionListener(this, url, 1));
                                        // The choice between copying a number and copying a handle
                                        // compares the localized channel name with a fixed
                                        // literal, not the resource id, so it depends on the text
                                        // in the string resources.
                                        if (PlanningAlarmUtils.safeEquals(getString(channelNameRes), "واتساپ")) {
                                            button.setText("کپی شماره");
                                            button.setOnClickListener(new SupportActionListener(this, handle, 2));
                                        } else {
                                            button.setText("کپی آی\u200cدی");
                                            // CopyHandleListener also receives the channel name
                                            // id, with 0 here and 1 in the public list.
                                            button.setOnClickListener(new CopyHandleListener(this, handle, channelNameRes, 0));
                                        }
                                        channelsList.addView((LinearLayout) rowBinding.root);
                                    }
                                } else {
                                    // Public list: the phone views are hidden, and the title and
                                    // description from the layout are replaced with fixed text.
                                    supportPhoneText.setVisibility(View.GONE);
                                    supportPhoneHint.setVisibility(View.GONE);
                                    supportContactsTitle.setText("اپ نمونه در فضای مجازی");
                                    supportContactsDescription.setText("کانال\u200cها و شبکه\u200cهای اجتماعی اپ نمونه را دنبال کنید تا از آخرین اخبار، اطلاعیه\u200cها و تخفیف\u200cها آگاه شوید.");

                                    // This list has no support_whatsapp entry, so the logo chain
                                    // below ends with the support_bale branch.
                                    for (Triple data : (List<Triple>) CollectionUtils.listOf(new Triple[]{
                                            new Triple(instagram, "@sample_brandpage", "https://www.instagram.com/sample_brandpage/"),
                                            new Triple(telegram, "@sample_channel", "https://t.me/sample_channel"),
                                            new Triple(rubika, "@sample_channel", "https://rubika.ir/sample_channel"),
                                            new Triple(eitaa, "@sample_channel", "https://eitaa.com/sample_channel"),
                                            new Triple(bale, "@sample_channel", "https://ble.ir/sample_channel")})) {
                                        int channelNameRes = ((Number) data.getFirst()).intValue();
                                        String handle = (String) data.getSecond();
                                        String url = (String) data.getThird();

                                        SupportChannelRowBinding rowBinding = SupportChannelRowBinding.inflate(inflater, channelsList);
                                        View row = (LinearLayout) rowBinding.supportChannelRow;
                                        TextView button = (TextView) rowBinding.supportChannelButton;
                                        ((TextView) rowBinding.supportChannelTitle).setText(getString(channelNameRes));
                                        ImageView logo = (ImageView) rowBinding.supportChannelLogo;
                                        int logoRes;
                                        if (channelNameRes == R.string.support_telegram) {
                                            logoRes = R.drawable.logo_telegram;
                                        } else if (channelNameRes == R.string.support_instagram) {
                                            logoRes = R.drawable.logo_instagram;
                                        } else if (channelNameRes == R.string.support_eitaa) {
                                            logoRes = R.drawable.logo_eitaa;
                                        } else if (channelNameRes == R.string.support_rubika) {
                                            logoRes = R.drawable.logo_rubika;
                                        } else {
                                            // Unlike the helpdesk chain, this one has no
                                            // support_whatsapp branch; adding such a row to this
                                            // list would log it and return null.
                                            if (channelNameRes != R.string.support_bale) {
                                                Logger2.e(channelNameRes, "Unknown support channel: ");
                                                return null;
                                            }
                                            logoRes = R.drawable.logo_bale;
                                        }
                                        logo.setImageResource(logoRes);
                                        ((TextView) rowBinding.supportChannelHandle).setText(handle);
                                        row.setContentDescription(getString(channelNameRes) + "، " + handle);
                                        row.setOnClickListener(new SupportActionListener(this, url, 3));
                                        if (PlanningAlarmUtils.safeEquals(getString(channelNameRes), "واتساپ")) {
                                            button.setText("کپی شماره");
                                            button.setOnClickListener(new SupportActionListener(this, handle, 4));
                                        } else {
                                            button.setText("کپی آی\u200cدی");
                                            button.setOnClickListener(new CopyHandleListener(this, handle, channelNameRes, 1));
                                        }
                                        channelsList.addView((LinearLayout) rowBinding.root);
                                    }
                                }

                                // Reached only when every channel matched a logo; the close
                                // button's listener is attached after both branches.
                                closeButton.setOnClickListener(new MultiClickListener(7, this));
                                // getClass() throws NullPointerException for a null root before it
                                // is returned.
                                root.getClass();
                                return root;
                            }
                            missingId = 2131363090;
                        } else {
                            missingId = 2131363081;
                        }
                    } else {
                        missingId = 2131363080;
                    }
                } else {
                    missingId = 2131362891;
                }
            } else {
                missingId = 2131362890;
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the log; the
        // method then returns null instead of a view.
        Logger2.error("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final int getTheme() {
        // The dialog uses a fixed style resource for its theme.
        return 2132082707;
    }

    /**
     * Copies text as a plain-text clip labelled with a string resource, then shows message in a
     * short toast. requireContext throws IllegalStateException if the fragment is not attached, so
     * call this only while it is attached.
     */
    public final void copyToClipboard(String text, String message) {
        final Object systemService = requireContext().getSystemService("clipboard");
        // getClass() throws NullPointerException when no clipboard service is returned, before the
        // cast.
        systemService.getClass();
        ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText(getString(2132017312), text));
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    /** The close button: the sheet goes away. */
    public final void closeSheet() {
        dismiss();
    }
}
