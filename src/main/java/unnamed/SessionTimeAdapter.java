/*
 * Binds ChapterItem rows for SingleBookExamFragment: each row's title, checkbox and card follow
 * item.selected, and a selected row inflates a stub panel whose time field shows the item's
 * duration as HH:MM. Binds without a payload go through bindItem, while binds with a payload
 * refresh only the selection and the panel. showTimeSlider checks that more than one item is
 * selected and that enough total minutes remain, then opens a dialog with a minute slider for the
 * item at a given position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;

import ir.privitra.app.SingleBookExamFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class SessionTimeAdapter extends AdapterBase {

    public final List items;
    public final SingleBookExamCallback listener;
    public final SingleBookExamFragment fragment;

    /**
     * items.getClass() is a bare null check, so a null list throws NullPointerException here
     * rather than on first use.
     */
    public SessionTimeAdapter(SingleBookExamFragment fragment, ArrayList items, SingleBookExamCallback listener) {

        super();
        items.getClass();

        this.fragment = fragment;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * A plain bind rebuilds the whole row.
     */
    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        bindItem((SessionHolder) holder, position);
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position, List payload) {

        SessionHolder sessionHolder = (SessionHolder) holder;
        Request2 binding = sessionHolder.binding;
        payload.getClass();

        // A non-empty payload means a partial update: the title and the card click listener stay
        // as they were, and only the checkbox, the card selection and the time panel are
        // refreshed.
        if (!payload.isEmpty()) {

            ChapterItem item = (ChapterItem) items.get(position);
            MaterialCheckBox checkBox = (MaterialCheckBox) binding.checkBox;
            if (checkBox.isChecked() != item.selected) {
                checkBox.setChecked(item.selected);
            }

            MaterialCardView card = (MaterialCardView) binding.card;
            card.setSelected(item.selected);
            View extraView = sessionHolder.extraView;

            if (item.selected) {

                // The stub is inflated once, on first selection, and the view is cached in the
                // holder; later binds only toggle it between VISIBLE (0) and GONE (8).
                if (extraView == null) {
                    extraView = ((ViewStub) binding.stub).inflate();
                    sessionHolder.extraView = extraView;
                }

                extraView.getClass();

                if (extraView.getVisibility() != 0) {
                    extraView.setVisibility(0);
                }

                AutoCompleteTextView timeInput = (AutoCompleteTextView) extraView.findViewById(2131361914);
                View view = extraView.findViewById(2131362960);
                TextInputLayout timeInputLayout = (TextInputLayout) view;
                ChapterDetails duration = item.duration;
                long millis = duration != null ? duration.millis : 0L;
                // The duration is truncated to whole minutes and then split into hours and
                // minutes; for example, 5,430,000 ms is 90 minutes, shown as 01:30. A missing
                // duration shows 00:00.
                millis /= 1000 * 60;
                Object[] time = new Object[]{(int) (millis / 60L), (int) (millis % 60L)};
                Locale locale = Locale.ENGLISH;
                String formattedTime = String.format(locale, "%02d:%02d", Arrays.copyOf(time, 2));
                // The text is set only when it differs, and the false argument stops
                // AutoCompleteTextView from running its filter.
                if (!PlanningAlarmUtils.safeEquals(timeInput.getText().toString(), formattedTime)) {
                    timeInput.setText(formattedTime, false);
                }

                // This partial path gives the two controls listener modes 0 and 1, while bindItem
                // gives the same controls modes 2 and 3.
                timeInput.setOnClickListener(
                        new SessionClickListener(this, sessionHolder, 0));

                timeInputLayout.setEndIconOnClickListener(
                        new SessionClickListener(this, sessionHolder, 1));
            } else if (extraView == null || extraView.getVisibility() != 8) {
                View currentExtraView = sessionHolder.extraView;
                if (currentExtraView != null) {
                    currentExtraView.setVisibility(8);
                }
            }
        } else {
            bindItem(sessionHolder, position);
        }
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup group, int i) {
        // The child lookups run in order and j holds the ID being checked, so the error message
        // names the first missing view.
        View v = StringUtils2.inflate(group, 2131558528, group, false);
        MaterialCardView card = (MaterialCardView) v;
        int j = 2131362117;
        MaterialCheckBox checkBox = (MaterialCheckBox) ViewFinder.findChild(v, 2131362117);

        if (checkBox != null) {
            j = 2131362433;
            ImageView image = (ImageView) ViewFinder.findChild(v, 2131362433);
            if (image != null) {
                j = 2131363005;
                TextView text = (TextView) ViewFinder.findChild(v, 2131363005);
                if (text != null) {
                    j = 2131363203;
                    ViewStub stub = (ViewStub) ViewFinder.findChild(v, 2131363203);
                    if (stub != null) {
                        // The image is only checked for presence; the card, checkbox, title and
                        // stub go into the Request2 binding.
                        Request2 request = new Request2(card, checkBox, text, stub, 19);
                        return new SessionHolder(request);
                    }
                }
            }
        }

        // Any missing child is logged, and null is returned in place of a holder.
        Logger2.error("Missing required view with ID: "
                .concat(v.getResources().getResourceName(j)));
        return null;
    }

    /**
     * Full bind: sets the title, checkbox and card selection from the item, shows or hides the
     * time panel the same way as the payload path, and installs a ClickDispatcher2 card listener
     * (mode 7) that holds the fragment, the item and the binding.
     */
    public final void bindItem(final SessionHolder holder, final int position) {

        final ChapterItem item = (ChapterItem) this.items.get(position);
        Request2 binding = holder.binding;
        TextView titleView = (TextView) binding.title;
        MaterialCardView card = (MaterialCardView) binding.card;
        MaterialCheckBox checkBox = (MaterialCheckBox) binding.checkBox;
        if (!PlanningAlarmUtils.safeEquals(titleView.getText(), item.title)) {
            titleView.setText(item.title);
        }

        if (checkBox.isChecked() != item.selected) {
            checkBox.setChecked(item.selected);
        }

        card.setSelected(item.selected);

        boolean isSelected = item.selected;
        View view = holder.extraView;

        if (isSelected) {

            if (view == null) {
                view = ((ViewStub) binding.stub).inflate();
                holder.extraView = view;
            }

            view.getClass();

            if (view.getVisibility() != 0) {
                view.setVisibility(0);
            }

            AutoCompleteTextView timeInput = (AutoCompleteTextView) view.findViewById(2131361914);
            View tempView = view.findViewById(2131362960);

            TextInputLayout timeInputLayout = (TextInputLayout) tempView;
            ChapterDetails duration = item.duration;
            long millis = (duration != null ? duration.millis : 0L);
            millis /= 1000 * 60;
            int hours = (int) (millis / 60);
            Object[] time = new Object[2];
            time[0] = Integer.valueOf(hours);
            time[1] = (int) (millis % 60);

            Locale locale = Locale.ENGLISH;
            String formattedTime = String.format(locale, "%02d:%02d", Arrays.copyOf(time, 2));

            if (!PlanningAlarmUtils.safeEquals(timeInput.getText().toString(), formattedTime)) {
                timeInput.setText(formattedTime, false);
            }

            timeInput.setOnClickListener(new SessionClickListener(this, holder, 2));
            timeInputLayout.setEndIconOnClickListener(new SessionClickListener(this, holder, 3));

        } else if (view == null || view.getVisibility() != 8) {
            View currentExtraView = holder.extraView;
            if (currentExtraView != null) {
                currentExtraView.setVisibility(8);
            }
        }

        // The card listener is replaced on every full bind, so it refers to the item now at this
        // position.
        card.setOnClickListener(new ClickDispatcher2(
                this.fragment, item, binding, this, 7)
        );
    }

    /**
     * Counts the selected items, then either shows a snackbar and returns or opens the slider
     * dialog for the item at position. The snackbar appears when at most one item is selected, or
     * when the fragment's total minutes minus one per extra selected item is 1 or less.
     */
    public final void showTimeSlider(int position) {

        List items = this.items;
        int selectedCount;
        if (items.isEmpty()) {
            selectedCount = 0;
        } else {
            Iterator iterator = items.iterator();
            selectedCount = 0;
            while (iterator.hasNext()) {
                // The ++selectedCount < 0 test catches int overflow of the count and reports it
                // through CollectionUtils.throwCountOverflow.
                if (((ChapterItem) iterator.next()).selected && ++selectedCount < 0) {
                    CollectionUtils.throwCountOverflow();
                    throw null;
                }
            }
        }

        SingleBookExamFragment fragment = this.fragment;
        if (selectedCount <= 1) {
            // A null fragment binding goes to PlanningAlarmUtils.throwUninitialized, and the throw
            // null after it ends this path with an exception either way.
            SingleBookExamBinding binding = fragment.binding;
            if (binding == null) {
                PlanningAlarmUtils.throwUninitialized("binding");
                throw null;
            }

            MaterialButton button = binding.btnAction;
            if (binding == null) {
                PlanningAlarmUtils.throwUninitialized("binding");
                throw null;
            }

            ConstraintLayout root = binding.root;
            root.getClass();
            // The message is shown with the fragment's action button and root layout.
            SnackbarHelper.show("\u0628\u0631\u0627\u06cc \u062a\u0648\u0632\u06cc\u0639 \u0632\u0645\u0627\u0646 \u0622\u0632\u0645\u0648\u0646 \u0628\u06cc\u0646 \u0641\u0635\u0648\u0644\u060c \u0628\u0627\u06cc\u062f \u0628\u06cc\u0634 \u0627\u0632 \u06cc\u06a9 \u0641\u0635\u0644 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0631\u062f\u0647 \u0628\u0627\u0634\u06cc\u062f.",
                    button, root);
            return;
        }

        // Each additional selected item needs at least one minute of the total
        int availableMinutes = (int) (fragment.computeDurationMillis() / 60000L) - (selectedCount - 1);
        if (availableMinutes <= 1) {
            SingleBookExamBinding binding = fragment.binding;
            if (binding == null) {
                PlanningAlarmUtils.throwUninitialized("binding");
                throw null;
            }

            MaterialButton button = binding.btnAction;
            if (binding == null) {
                PlanningAlarmUtils.throwUninitialized("binding");
                throw null;
            }

            ConstraintLayout root = binding.root;
            root.getClass();
            SnackbarHelper.show("\u0632\u0645\u0627\u0646 \u06a9\u0644 \u0634\u0645\u0627 \u0628\u0631\u0627\u06cc \u062c\u0627\u0628\u062c\u0627\u06cc\u06cc \u0628\u06cc\u0646 \u0641\u0635\u0644/\u062f\u0631\u0633\u200c\u0647\u0627 \u06a9\u0627\u0641\u06cc \u0646\u0645\u06cc\u200c\u0628\u0627\u0634\u062f.",
                    button, root);
            return;
        }

        // The dialog layout is inflated against the fragment's root only for layout params and is
        // not attached to it.
        ThemedDialog dialog = new ThemedDialog(fragment.requireContext());
        LayoutInflater inflater = fragment.getLayoutInflater();
        SingleBookExamBinding binding = fragment.binding;
        if (binding == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            throw null;
        }

        View dialogView = inflater.inflate(2131558545, binding.root, false);
        dialog.setContentView(dialogView);

        Slider slider = (Slider) dialogView.findViewById(2131362843);
        TextView valueText = (TextView) dialogView.findViewById(2131363000);
        TextView totalText = (TextView) dialogView.findViewById(2131363001);
        // totalText shows the whole exam duration as HH:MM; for example, 5,400,000 ms gives 01:30.
        long totalHours = fragment.computeDurationMillis() / 3600000L;
        long totalMinutes = fragment.computeDurationMillis() / 60000L % 60L;
        Locale locale = Locale.ENGLISH;
        totalText.setText("\u0632\u0645\u0627\u0646 \u0627\u062e\u062a\u0635\u0627\u0635 \u06cc\u0627\u0641\u062a\u0647 \u0628\u0647 \u0627\u06cc\u0646 \u0641\u0635\u0644/\u062f\u0631\u0633 \u0627\u0632 "
                .concat(String.format(locale, "%02d:%02d",
                        Arrays.copyOf(new Object[]{Long.valueOf(totalHours), Long.valueOf(totalMinutes)}, 2))));
        ChapterDetails duration = ((ChapterItem) items.get(position)).duration;
        // For example, no duration yields 1, and 200 minutes with 120 available yields 120.
        int currentMinutes = Math.max(1, Math.min(availableMinutes,
                (int) ((duration != null ? duration.millis : 0L) / 60000L)));
        // The slider runs from 1 to availableMinutes and starts at the item's current whole
        // minutes, kept within that range.
        slider.setValueFrom(1.0F);
        slider.setValueTo((float) availableMinutes);
        slider.setValue((float) currentMinutes);
        // valueText starts as the HH:MM form of currentMinutes; SliderChangeListener receives
        // availableMinutes, this label and the slider.
        valueText.setText(String.format(locale, "%02d:%02d",
                Arrays.copyOf(new Object[]{Integer.valueOf(currentMinutes / 60), Integer.valueOf(currentMinutes % 60)}, 2)));
        SliderChangeListener changeListener = new SliderChangeListener(availableMinutes, valueText, slider);
        slider.addOnChangeListener(changeListener);
        // These three buttons get their listeners here: SliderConfirmListener holds the fragment,
        // the position, the slider and the dialog, and the other two get SliderStepListener in
        // modes 0 and 1 with the label and the slider.
        dialogView.findViewById(2131361993).setOnClickListener(new SliderConfirmListener(fragment, position, slider, dialog));
        dialogView.findViewById(2131362002).setOnClickListener(new SliderStepListener(0, valueText, slider));
        dialogView.findViewById(2131361997).setOnClickListener(new SliderStepListener(1, valueText, slider));
        dialog.setOnShowListener(new SheetShowListener(dialog, fragment, 2));
        dialog.show();
    }
}
