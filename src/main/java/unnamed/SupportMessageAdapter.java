/*
 * Binds support chat messages to a RecyclerView. The row layout is chosen by role, a replied-to
 * message is shown as a quoted header, each timestamp becomes a Persian-calendar date with a time,
 * and rows of view type 1 also show a send status. Binding tells the owning SupportFragment
 * whether the last row is on screen. It also fetches the next page once when one of the first five
 * rows is bound and the list holds at least minCount items, guarded by loadingMore.
 * highlightMessage flashes a visible row and keeps the animator on the holder, so a later bind
 * cancels it.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import retrofit2.Call;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import ir.privitra.app.Base;
import ir.privitra.app.MainActivity;
import ir.privitra.app.R;
import ir.privitra.app.SupportFragment;
import ir.privitra.app.model.res.SupportMessage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class SupportMessageAdapter extends AdapterBase {
    /**
     * Its owner is cast to SupportFragment to update the bottom button and atBottom flag; a null
     * policy skips that step.
     */
    public ConnectionPolicy policy;
    public SupportFragment fragment;
    /**
     * Backing list indexed by adapter position; a null entry leaves its row unbound.
     */
    public ArrayList<SupportMessage> messages;
    public int currentPage;
    /**
     * Paging starts only once the list holds at least this many items.
     */
    public int minCount;
    /**
     * Set before a page request is sent, so later binds near the top do not start a second
     * request; this class never clears it.
     */
    public boolean loadingMore;

    @Override // unnamed.AdapterBase
    public final int getItemCount() {
        return this.messages.size();
    }

    @Override // unnamed.AdapterBase
    public final int getItemViewType(int i) {
        SupportMessage supportMessage = this.messages.get(i);
        // Role 1 gives view type 1, which onCreateViewHolder maps to the user-message layout;
        // every other role gives type 2.
        return supportMessage.getRole_id() == 1 ? 1 : 2;
    }

    @Override // unnamed.AdapterBase
    public final void onBindViewHolder(ViewHolderBase viewHolderBase, int i) {
        CheckMessageViewHolder checkMessageViewHolder = (CheckMessageViewHolder) viewHolderBase;
        View view = checkMessageViewHolder.itemView;
        View view2 = checkMessageViewHolder.layout;
        ArrayList<SupportMessage> arrayList = this.messages;
        SupportMessage supportMessage = arrayList.get(i);
        if (supportMessage == null) {
            return;
        }
        // A recycled holder may still be running a highlight from highlightMessage; cancelling it
        // keeps that animation from running on the new row.
        ValueAnimator valueAnimator = checkMessageViewHolder.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        checkMessageViewHolder.animator = null;
        TextView textView = checkMessageViewHolder.date;
        textView.setText(supportMessage.getMessage());
        Context context = view.getContext();
        int role_id = supportMessage.getRole_id();
        // Card color is bg_support_support for role 1 and mainColor otherwise; highlightMessage
        // animates from the same color.
        int i2 = R.color.mainColor;
        if (role_id == 1) {
            i2 = R.color.bg_support_support;
        }
        checkMessageViewHolder.card.setCardBackgroundColor(context.getColor(i2));
        Number parent_id = supportMessage.getParent_id();
        SupportMessage supportMessage2 = null;
        // Linear scan for the first non-null message whose id equals parent_id; if the loaded list
        // has none, supportMessage2 stays null.
        if (parent_id != null) {
            long longValue = parent_id.longValue();
            Iterator<SupportMessage> it = arrayList.iterator();
            while (true) {
                if (it.hasNext()) {
                    SupportMessage next = it.next();
                    if (next == null) {
                        continue;
                    }
                    Long id = next.getId();
                    if (id != null && id.longValue() == longValue) {
                        supportMessage2 = next;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        if (supportMessage.getParent_id() != null) {
            view2.setVisibility(0);
            TextView titleView = checkMessageViewHolder.title;
            String str;
            // An unmatched parent gets a fixed placeholder title and text; a matched parent is
            // titled by its role, with role 1 getting its own label.
            if (supportMessage2 == null) {
                str = "پیام قبلی";
            } else {
                str = supportMessage2.getRole_id() == 1 ? "من" : "پشتیبانی";
            }
            titleView.setText(str);
            TextView subtitleView = checkMessageViewHolder.content;
            String parentText;
            if (supportMessage2 == null || (parentText = supportMessage2.getMessage()) == null) {
                parentText = "پیام مرجع در فهرست فعلی موجود نیست";
            }
            subtitleView.setText(parentText);
            // The listener gets supportMessage2 even when it is null.
            view2.setOnClickListener(new ActionClickListener(17, supportMessage2, this));
        } else {
            // 8 is View.GONE and 0 is View.VISIBLE; the listener is removed so a recycled row with
            // no parent does not keep the previous one.
            view2.setVisibility(8);
            view2.setOnClickListener(null);
        }
        SupportMessage supportMessage3 = arrayList.get(i);
        String createdAt = supportMessage3 != null ? supportMessage3.getCreated_at() : null;
        // created_at is split on T into date and time, and the time is cut at the dot, so a time
        // part of 14:05:09.123 gives 14:05:09.
        List dateTimeParts = StringUtils.split(createdAt, new String[]{"T"});
        String timePart = (String) StringUtils.split((CharSequence) dateTimeParts.get(1), new String[]{"."}).get(0);
        SupportMessage supportMessage4 = arrayList.get(i);
        String createdAt2 = supportMessage4 != null ? supportMessage4.getCreated_at() : null;
        SupportMessage supportMessage5 = arrayList.get(i);
        String createdAt3 = supportMessage5 != null ? supportMessage5.getCreated_at() : null;
        String datePart;
        String timeText;
        // Only the last character is checked. A trailing Z means UTC with milliseconds, and the
        // value is reparsed and reformatted in Asia/Tehran, so both the date and the HH:mm follow
        // that zone. Other strings keep their date part and use the first five time characters as
        // written.
        if (createdAt2.charAt(createdAt3.length() - 1) == 'Z') {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            SupportMessage supportMessage6 = arrayList.get(i);
            String createdAt4 = supportMessage6 != null ? supportMessage6.getCreated_at() : null;
            Date dateParse;
            try {
                dateParse = simpleDateFormat.parse(createdAt4);
            } catch (ParseException e) {
                // A malformed Z-suffixed timestamp leaves here as an unchecked ParseException and
                // stops the bind.
                throw sneakyThrow(e);
            }
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd|HH:mm", Locale.US);
            simpleDateFormat2.setTimeZone(TimeZone.getTimeZone("Asia/Tehran"));
            String str3 = simpleDateFormat2.format(dateParse);
            datePart = (String) StringUtils.split(str3, new String[]{"|"}).get(0);
            timeText = (String) StringUtils.split(str3, new String[]{"|"}).get(1);
        } else {
            // For 14:05:09 this keeps 14:05.
            timeText = timePart.substring(0, 5);
            datePart = (String) dateTimeParts.get(0);
        }
        TextView textView2 = checkMessageViewHolder.status;
        // Only the first ten characters, yyyy-MM-dd, are used; they are split on dashes and parsed
        // as year, month and day.
        List listParts = StringUtils.split(datePart.substring(0, 10), new String[]{"-"});
        // Converts the Gregorian date into the Persian calendar (year, month, day).
        int[] jalaliDate = CalendarConverter.gregorianToJalali(Integer.parseInt((String) listParts.get(0)), Integer.parseInt((String) listParts.get(1)), Integer.parseInt((String) listParts.get(2)));
        String str4;
        // Months 1 to 12 map to Persian month names; any other value leaves the name empty.
        switch (jalaliDate[1]) {
            case 1:
                str4 = "فروردین";
                break;
            case 2:
                str4 = "اردیبهشت";
                break;
            case 3:
                str4 = "خرداد";
                break;
            case 4:
                str4 = "تیر";
                break;
            case 5:
                str4 = "مرداد";
                break;
            case 6:
                str4 = "شهریور";
                break;
            case 7:
                str4 = "مهر";
                break;
            case 8:
                str4 = "آبان";
                break;
            case 9:
                str4 = "آذر";
                break;
            case 10:
                str4 = "دی";
                break;
            case 11:
                str4 = "بهمن";
                break;
            case 12:
                str4 = "اسفند";
                break;
            default:
                str4 = "";
                break;
        }
        // The text is day, month name and year, then a dash and the HH:mm time; statuses 30 and 40
        // below overwrite it on this same view.
        textView2.setText((jalaliDate[2] + " " + str4 + " " + jalaliDate[0]) + " - " + timeText);
        // Status display applies only to view type 1. Status 30 shows the progress bar and a
        // label, 50 or 0 shows the check image, and 40 shows the error image and a label; a null
        // or other status changes nothing here.
        if (checkMessageViewHolder.getItemViewType() == 1) {
            SupportMessage supportMessage7 = arrayList.get(i);
            Integer status = supportMessage7 != null ? supportMessage7.getStatus() : null;
            if (status != null && status.intValue() == 30) {
                ImageView checkImage = checkMessageViewHolder.getCheckImage();
                checkImage.setVisibility(8);
                View view3 = checkMessageViewHolder.progressBar;
                view3.setVisibility(0);
                TextView textView3 = checkMessageViewHolder.status;
                textView3.setText("(درحال ارسال)");
            } else if ((status != null && status.intValue() == 50) || (status != null && status.intValue() == 0)) {
                View view4 = checkMessageViewHolder.progressBar;
                view4.setVisibility(8);
                ImageView checkImage2 = checkMessageViewHolder.getCheckImage();
                checkImage2.setVisibility(0);
                ImageView checkImage3 = checkMessageViewHolder.getCheckImage();
                String seen_at = supportMessage.getSeen_at();
                // The seen drawable is used when seen_at is non-blank, and the content description
                // follows the same test.
                checkImage3.setImageResource((seen_at == null || StringUtils.isBlank(seen_at)) ? R.drawable.foot_check_vector : R.drawable.foot_check_seen_vector);
                ImageView checkImage4 = checkMessageViewHolder.getCheckImage();
                String seen_at2 = supportMessage.getSeen_at();
                checkImage4.setContentDescription((seen_at2 == null || StringUtils.isBlank(seen_at2)) ? "پیام ارسال شده و هنوز توسط پشتیبانی دیده نشده است" : "پیام توسط پشتیبانی دیده شده است");
            } else if (status != null && status.intValue() == 40) {
                View view5 = checkMessageViewHolder.progressBar;
                view5.setVisibility(8);
                ImageView checkImage5 = checkMessageViewHolder.getCheckImage();
                checkImage5.setVisibility(0);
                ImageView checkImage6 = checkMessageViewHolder.getCheckImage();
                checkImage6.setImageResource(R.drawable.ic_error_details_vector);
                TextView textView4 = checkMessageViewHolder.status;
                textView4.setText("(خطا در ارسال)");
            }
        }
        view.setOnClickListener(new OnClickDispatcher(6, checkMessageViewHolder, this));
        // Binding the last position marks the fragment as at the bottom, hides its button if shown
        // and clears hasNewMessages; binding any earlier position clears atBottom.
        if (checkMessageViewHolder.getPosition() == arrayList.size() - 1) {
            ConnectionPolicy connectionPolicy2 = this.policy;
            if (connectionPolicy2 != null) {
                SupportFragment ownerFragment = (SupportFragment) connectionPolicy2.owner;
                if (ownerFragment.getBinding().fab.isShown()) {
                    ownerFragment.getBinding().fab.hide();
                }
                ownerFragment.atBottom = true;
                ownerFragment.hasNewMessages = false;
            }
        } else if (checkMessageViewHolder.getPosition() < arrayList.size() - 1) {
            ConnectionPolicy connectionPolicy = this.policy;
            if (connectionPolicy != null) {
                ((SupportFragment) connectionPolicy.owner).atBottom = false;
            }
        }
        // Request the next page once the top of the list comes into view.
        if (arrayList.size() < this.minCount || checkMessageViewHolder.getPosition() >= 5 || this.loadingMore) {
            return;
        }
        // Example: with minCount 12 and 12 items loaded, binding position 3 while no request is
        // pending sets the flag and asks for page currentPage + 1.
        this.loadingMore = true;
        int i3 = this.currentPage + 1;
        MainActivity mainActivity = MainActivity.instance;
        CallRegistry callRegistry = AppContainer.getCallRegistry();
        SupportFragment supportFragment = this.fragment;
        String userKey = supportFragment.getUserKey();
        ApiClient repository = AppContainer.getApiClient();
        Base base = Base.instance;
        Call call = ApiClient.getSupportMessages(repository, AppSettings.getAuthorizationHeader(), i3, 12);
        // The call is registered under the fragment's user key before it is enqueued, and the
        // callback gets that key and a PageCallback for this adapter.
        callRegistry.register(userKey, call);
        String userKey2 = supportFragment.getUserKey();
        PageCallback pageCallback = new PageCallback(this, 2);
        call.enqueue(new ApiCallback(this, userKey2, pageCallback, 11));
    }

    @Override // unnamed.AdapterBase
    public final ViewHolderBase onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(viewGroup.getContext());
        // View type 1 inflates the user-message layout and any other type the check-message
        // layout; both use the same holder class.
        View viewInflate = i != 1 ? layoutInflaterFrom.inflate(R.layout.view_parent_recycle_check_message, viewGroup, false) : layoutInflaterFrom.inflate(R.layout.view_parent_recycle_user_message, viewGroup, false);
        return new CheckMessageViewHolder(viewInflate);
    }

    /**
     * Returns false when the row at position is not laid out or has no message. Otherwise it
     * starts a 1100 ms animation from the row's role color to bg_support_normal and back, and
     * returns true.
     */
    public final boolean highlightMessage(int position) {
        RecyclerView.ViewHolder viewHolderBase = this.fragment.getBinding().messageList.findViewHolderForAdapterPosition(position);
        CheckMessageViewHolder checkMessageViewHolder = viewHolderBase instanceof CheckMessageViewHolder ? (CheckMessageViewHolder) viewHolderBase : null;
        if (checkMessageViewHolder == null) {
            return false;
        }
        View view = checkMessageViewHolder.itemView;
        ArrayList<SupportMessage> arrayList = this.messages;
        SupportMessage supportMessage = (SupportMessage) CollectionUtils.getOrNull(position, arrayList);
        if (supportMessage == null) {
            return false;
        }
        Context context = view.getContext();
        int iColor = context.getColor(supportMessage.getRole_id() == 1 ? R.color.bg_support_support : R.color.mainColor);
        ValueAnimator valueAnimatorOfArgb = ValueAnimator.ofArgb(iColor, view.getContext().getColor(R.color.bg_support_normal), iColor);
        valueAnimatorOfArgb.setDuration(1100L);
        valueAnimatorOfArgb.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimatorOfArgb.addUpdateListener(new AnimationUpdateListener(6, checkMessageViewHolder));
        valueAnimatorOfArgb.start();
        // Kept on the holder so onBindViewHolder can cancel it if the row is rebound during the
        // animation.
        checkMessageViewHolder.animator = valueAnimatorOfArgb;
        return true;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(e), though the
        // method never returns normally; T is erased, so the cast checks nothing.
        throw (T) thrown;
    }
}
