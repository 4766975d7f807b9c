/*
 * A RecyclerView adapter that draws one of eight row kinds, fixed per instance by the type field:
 * subscriptions, selectable edu items, checkable chapters, grade sections with a nested list,
 * books, and three exam or quiz analysis rows. Each constructor stores the caller's list and
 * listener and sets type. getItemCount, onCreateViewHolder and onBindViewHolder all switch on that
 * same value, so the holder class built at creation is the one that bind casts back to. Rows are
 * filled from item fields. Clicks go to listener objects built with this adapter, the item and an
 * action code. Section rows bind by creating a nested type 1 adapter, and formatJalaliDate turns
 * subscription start dates into display text.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

import ir.privitra.app.EduModel;
import ir.privitra.app.model.res.Book;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Selects which item layout and binding this adapter uses
    public final int type;

    /**
     * The list is stored as passed, with no copy. Changes the caller makes to it show up after
     * refresh or another notify call, and every bind path reads the row object from here by
     * position.
     */
    public final List items;
    /**
     * Typed as kotlin.Function so any of the constructors' listener types fits. Only the section
     * branch casts it back, to SectionListener, which holds because the type 3 constructor only
     * accepts that type.
     */
    public final kotlin.Function listener;

    /**
     * Types 1 and 4 can only be chosen through this constructor, because every other constructor
     * fixes its own type. The section branch also uses it to build nested type 1 adapters.
     */
    public ContentAdapter(ArrayList items, EduRequestListener listener, int type) {
        this.type = type;
        this.items = items;
        this.listener = listener;
    }

    public ContentAdapter(ArrayList items, QuestionCountListener listener) {
        this.type = 2;
        this.items = items;
        this.listener = listener;
    }

    /**
     * The extra byte parameter only separates this signature from the two-argument ItemListener
     * constructor, so callers pick type 5 by passing any byte. The char overload does the same for
     * type 7.
     */
    public ContentAdapter(ArrayList items, ItemListener listener, byte b6) {
        this.type = 5;
        this.items = items;
        this.listener = listener;
    }

    /**
     * With no extra argument, an ItemListener gives type 6.
     */
    public ContentAdapter(ArrayList items, ItemListener listener) {
        this.type = 6;
        this.items = items;
        this.listener = listener;
    }

    public ContentAdapter(ArrayList items, SectionListener listener) {
        this.type = 3;
        this.items = items;
        this.listener = listener;
    }

    public ContentAdapter(ArrayList items, ItemListener listener, char c) {
        this.type = 7;
        this.items = items;
        this.listener = listener;
    }

    /**
     * A Controller listener gives type 0, the subscription rows.
     */
    public ContentAdapter(ArrayList items, Controller listener) {
        this.type = 0;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Every branch returns the size of the same list, so the row count is the list size whatever
     * the type. The type 4 branch differs only in casting to ArrayList first.
     */
    @Override
    public final int getItemCount() {
        switch(this.type) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            case 3:
                return items.size();
            case 4:
                return ((ArrayList)items).size();
            case 5:
                return items.size();
            case 6:
                return items.size();
            default:
                return items.size();
        }
    }

    /**
     * Fills one row from items.get(position), choosing the branch by type. The holder must have
     * come from this adapter's onCreateViewHolder: each branch casts it to the holder class made
     * for the same type, and a mismatch would throw ClassCastException. Every branch ends by
     * attaching a fresh click listener, so rebinding a recycled holder replaces the previous row's
     * handler.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final int i = this.type;
        // s6, s5 and s2 are defaults reused below: s6 as the validity suffix and the image URL
        // fallback, s5 as a title, and s2 as the status text when there are no analyses.
        String s6 = "";
        String s5 = "\u0622\u0632\u0645\u0648\u0646";
        String s2 = "\u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631 \u062a\u062d\u0644\u06cc\u0644";
        final List items = this.items;
        switch(i) {
            case 0: {
                SubscriptionHolder subscriptionHolder = (SubscriptionHolder) holder;
                SubscriptionItem sessionItem = (SubscriptionItem) items.get(position);
                FragmentBinding binding = subscriptionHolder.binding;
                TextView viewTitle = (TextView) binding.titleView;
                View btnExtensionRenewal = (MaterialButton) binding.actionButton;
                TextView tvLastDay = (TextView) binding.lastDayView;
                String subName = sessionItem.name;
                Long remainingDays = sessionItem.remainingDays;
                String lastDay = sessionItem.lastDay;
                String startDateJ = sessionItem.startDate;
                viewTitle.setText(subName);
                TextView tvType = (TextView) binding.typeView;
                String subType = sessionItem.type;
                tvType.setText(subType);
                TextView tvStartDate = (TextView) binding.startDateView;
                // The start-date label depends on whether the subscription type equals one fixed
                // string. Both labels show the same formatJalaliDate output.
                if (subType.equals("\u0627\u0634\u062a\u0631\u0627\u06a9\u06cc")) {
                    tvStartDate.setText("\u0627\u0648\u0644\u06cc\u0646 \u062f\u0633\u062a\u0631\u0633\u06cc: " + ContentAdapter.formatJalaliDate(startDateJ));
                } else {
                    tvStartDate.setText("\u0634\u0631\u0648\u0639 \u062f\u0633\u062a\u0631\u0633\u06cc: " + ContentAdapter.formatJalaliDate(startDateJ));
                }
                // Visibility uses the View constants 0 (VISIBLE) and 8 (GONE). The last-day line
                // is shown only when lastDay is non-null and not blank, although its text is still
                // set below either way.
                tvLastDay.setVisibility(lastDay != null && !StringUtils.isBlank(lastDay) ? 0 : 8);
                String validityDay = s6;
                // When remainingDays is null, the suffix keeps its starting value s6 and no
                // remaining-days text is added.
                if (remainingDays != null) {
                    long long4 = remainingDays.longValue();
                    // The zero test uses the value cast to int, which keeps only the low 32 bits.
                    // A count of 4294967296 therefore also takes this branch, while negative
                    // counts that survive the cast fall through to the expired branch.
                    if ((int) long4 == 0) {
                        validityDay = " (\u0627\u0634\u062a\u0631\u0627\u06a9 \u0634\u0645\u0627 \u0641\u0631\u062f\u0627 \u0645\u0646\u0642\u0636\u06cc \u0645\u06cc\u200c\u0634\u0648\u062f \u06cc\u0627 \u0645\u0646\u0642\u0636\u06cc \u0634\u062f\u0647 \u0648 \u0646\u06cc\u0627\u0632 \u0628\u0647 \u062a\u0645\u062f\u06cc\u062f \u062f\u0627\u0631\u062f.)";
                    } else if (long4 < 0L) {
                        validityDay = " (\u0645\u0646\u0642\u0636\u06cc \u0634\u062f\u0647)";
                    } else {
                        // Only positive counts reach here, so the non-negative guard on the next
                        // line always keeps days as it is.
                        long days = remainingDays;
                        String digits = String.valueOf(days >= 0L ? days : 0L);
                        StringBuilder builder = new StringBuilder(digits.length());
                        // Replace ASCII digits with Persian digits
                        for (int k = 0; k < digits.length(); k++) {
                            int ch = digits.charAt(k);
                            // Characters 48 to 57 are ASCII '0' to '9'. Subtracting 48 gives an
                            // index from 0 to 9 into the ten-character table. For example, 12
                            // becomes "12", then '1' (49) maps to index 1 and '2' (50) to index 2.
                            // Any other character is appended unchanged.
                            if (48 <= ch && ch < 58) {
                                ch -= 48;
                                ch = "\u06f0\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8\u06f9".charAt(ch);
                            }
                            builder.append((char) ch);
                        }
                        validityDay = StringUtils2.concat(" (\u0627\u0645\u0631\u0648\u0632 \u0648 ", builder.toString(), " \u0631\u0648\u0632 \u062f\u06cc\u06af\u0647)");
                    }
                }
                // lastDay is joined directly, so a null lastDay would print as "null". The line is
                // hidden in that case by the visibility rule above.
                tvLastDay.setText("\u0622\u062e\u0631\u06cc\u0646 \u0631\u0648\u0632 \u062f\u0633\u062a\u0631\u0633\u06cc: " + lastDay + validityDay);
                // The renewal button is visible only for renewable items. Its listener gets just
                // the adapter and code 0, not the item or position.
                btnExtensionRenewal.setVisibility(sessionItem.renewable ? 0 : 8);
                btnExtensionRenewal.setOnClickListener(new AdapterActionListener(0, this));
                return;
            }
            case 1: {
                EduHolder eduHolder = (EduHolder) holder;
                EduModel model = (EduModel) items.get(position);
                Content binding = eduHolder.binding;
                TextView tvText = (TextView) binding.textView;
                View container = (LinearLayout) binding.container;
                View selectableLayout = (LinearLayout) binding.selectableLayout;
                tvText.setText(model.getText());
                boolean loading = model.isLoading();
                View progressBar = (ProgressBar) binding.progressBar;
                // While loading, the progress bar shows and the container is disabled, so taps on
                // a row that is still waiting are not delivered.
                if (loading) {
                    progressBar.setVisibility(0);
                    container.setEnabled(false);
                } else {
                    progressBar.setVisibility(8);
                    container.setEnabled(true);
                }
                // Selection sets two resource pairs, one background drawable and one text colour
                // for each state. The same flag then drives setSelected and an accessibility
                // description that adds a selected or not-selected suffix to the text.
                if (model.isSelected()) {
                    selectableLayout.setBackgroundResource(2131230906);
                    tvText.setTextColor(selectableLayout.getContext().getColor(2131099778));
                } else {
                    selectableLayout.setBackgroundResource(2131230905);
                    tvText.setTextColor(selectableLayout.getContext().getColor(2131099771));
                }
                selectableLayout.setSelected(model.isSelected());
                selectableLayout.setContentDescription(model.isSelected()
                        ? StringUtils2.concat(model.getText(), "\u060c \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f\u0647")
                        : StringUtils2.concat(model.getText(), "\u060c \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0634\u062f\u0647"));
                // MultiActionClickListener is shared across row kinds. The first argument is an
                // action code that tells them apart: 0 here, 7 for books, 10, 11 and 12 for the
                // three analysis rows.
                container.setOnClickListener(new MultiActionClickListener(0, this, model));
                return;
            }
            case 2: {
                ChapterHolder chapterHolder = (ChapterHolder) holder;
                ChapterItem item = (ChapterItem) items.get(position);
                QuizListBinding binding = chapterHolder.binding;
                ((TextView) binding.title).setText(item.title);
                ((MaterialCheckBox) binding.checkBox).setChecked(item.selected);
                View card = (MaterialCardView) binding.card;
                card.setSelected(item.selected);
                // The checkbox and the card's selected state both come from item.selected when
                // bound. The click listener gets the item, the binding and the adapter, so a tap
                // can update the views without a full rebind.
                card.setOnClickListener(new CheckableClickListener(item, binding, this, 1));
                return;
            }
            case 3: {
                SectionHolder sectionHolder = (SectionHolder) holder;
                GradeGroup section = (GradeGroup) items.get(position);
                // The section layout's binding keeps the nested RecyclerView as its second
                // element.
                RecyclerView recyclerView = (RecyclerView) sectionHolder.binding.getSecond();
                recyclerView.setLayoutManager(new LinearLayoutManager(sectionHolder.itemView.getContext()));
                // Each bind creates a new layout manager and a new type 1 adapter over this
                // section's eduModels. Selection and loading state therefore has to live in the
                // EduModel objects, since child adapters are replaced on every rebind.
                ArrayList children = section.eduModels;
                SectionListener sectionListener = (SectionListener) this.listener;
                // Child rows share the parent's listener, so clicks in any section reach the same
                // SectionListener.
                recyclerView.setAdapter(new ContentAdapter(children, sectionListener, 1));
                return;
            }
            case 4: {
                BookBinding binding = ((BookHolder) holder).binding;
                Book book = (Book) ((ArrayList) items).get(position);
                TextView row = (TextView) binding.title;
                String name = book.getName();
                // The name is trimmed before display. A null name gives the title null text
                // instead of failing.
                row.setText(name != null ? StringUtils.trim(name).toString() : null);
                ShapeableImageView shapeableImageView = (ShapeableImageView) binding.cover;
                String imageUrl = book.getImage_url();
                // A null image URL falls back to s6, so loadImage always receives a non-null
                // string.
                ViewUtils2.loadImage(shapeableImageView, imageUrl != null ? imageUrl : s6);
                ((MaterialCardView) binding.card).setOnClickListener(new MultiActionClickListener(7, this, book));
                return;
            }
            case 5: {
                ContextTarget examHolder = (ContextTarget) holder;
                ExamAnalysisItem exam = (ExamAnalysisItem) items.get(position);
                ItemBinding binding = examHolder.binding;
                TextView tvTitle = binding.titleView;
                TextView tvStatus = binding.firstLine;
                // Type 5 rows always carry the same title. The item's own title goes to the third
                // line, the date to the second and the status to the first, matching the view
                // order passed to ItemBinding at creation.
                tvTitle.setText("\u0622\u0632\u0645\u0648\u0646");
                TextView tvName = binding.thirdLine;
                String examTitle = exam.title;
                int analysisCount = exam.analysisCount;
                String time = exam.time;
                tvName.setText(examTitle);
                String date = exam.date;
                // date must be non-null, because length() is called on it. A non-empty date is
                // joined to the time with a separator and the time label. An empty date leaves
                // only the label and the time.
                String dateText = date.length() > 0 ? StringUtils2.concat(date, " - \u0633\u0627\u0639\u062a ", time)
                        : "\u0633\u0627\u0639\u062a ".concat(time);
                binding.secondLine.setText(dateText);
                // Any non-zero count is shown as a number, but the status is marked selected only
                // when the count is positive. For example, 3 shows the count and is selected; 0
                // shows s2 and is not selected; -1 shows "-1" and is not selected.
                tvStatus.setText(analysisCount != 0 ? "\u062a\u0639\u062f\u0627\u062f \u062a\u062d\u0644\u06cc\u0644: " + analysisCount
                        : s2);
                tvStatus.setSelected(analysisCount > 0);
                binding.root.setOnClickListener(new MultiActionClickListener(10, this, exam));
                return;
            }
            case 6: {
                ExamHolder examHolder = (ExamHolder) holder;
                AnalysisSummaryItem item = (AnalysisSummaryItem) items.get(position);
                ItemBinding binding = examHolder.binding;
                TextView tvTitle = binding.titleView;
                TextView tvStatus = binding.secondLine;
                TextView tvDescription = binding.thirdLine;
                boolean isExam = item.isExam;
                String time = item.time;
                String date = item.date;
                String description = item.description;
                // The title is s5 for exams and a different fixed string otherwise. In this layout
                // the date goes to the first line, the status to the second and the description to
                // the third.
                tvTitle.setText(!isExam ? "\u0622\u0632\u0645\u0648\u0646\u06a9" : s5);
                // An empty description hides the third line entirely rather than leaving a blank
                // gap. description must be non-null.
                if (description.length() > 0) {
                    tvDescription.setText(description);
                    tvDescription.setVisibility(0);
                } else {
                    tvDescription.setVisibility(8);
                }
                String dateText = date.length() > 0 ? StringUtils2.concat(date, " - \u0633\u0627\u0639\u062a ", time)
                        : "\u0633\u0627\u0639\u062a ".concat(time);
                binding.firstLine.setText(dateText);
                // Summary rows always show the waiting status, unselected, because the item has no
                // analysis count.
                tvStatus.setText("\u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631 \u062a\u062d\u0644\u06cc\u0644");
                tvStatus.setSelected(false);
                binding.root.setOnClickListener(new MultiActionClickListener(11, this, item));
                return;
            }
            // Reached by type 7 and by any type above 7 passed to the int constructor. Here the
            // status is on the first line, the description on the second and the date on the
            // third.
            default: {
                ExamDetailHolder detailHolder = (ExamDetailHolder) holder;
                QuizAnalysisItem item = (QuizAnalysisItem) items.get(position);
                ItemBinding binding = detailHolder.binding;
                TextView tvTitle = binding.titleView;
                TextView tvStatus = binding.firstLine;
                tvTitle.setText("\u0622\u0632\u0645\u0648\u0646\u06a9");
                String description = item.description;
                int analysisCount = item.analysisCount;
                String time = item.time;
                String date = item.date;
                TextView tvDescription = binding.secondLine;
                if (description.length() > 0) {
                    tvDescription.setText(item.description);
                    tvDescription.setVisibility(0);
                } else {
                    tvDescription.setVisibility(8);
                }
                String dateText = date.length() > 0 ? StringUtils2.concat(date, " - \u0633\u0627\u0639\u062a ", time)
                        : "\u0633\u0627\u0639\u062a ".concat(time);
                binding.thirdLine.setText(dateText);
                tvStatus.setText(analysisCount != 0 ? "\u062a\u0639\u062f\u0627\u062f \u062a\u062d\u0644\u06cc\u0644: " + analysisCount
                        : s2);
                tvStatus.setSelected(analysisCount > 0);
                binding.root.setOnClickListener(new MultiActionClickListener(12, this, item));
                return;
            }
        }
    }

    /**
     * The layout is chosen from this.type, not viewType, so each adapter instance makes one kind
     * of row. Except for books, each branch inflates the layout and looks up the required children
     * one by one. On the first one missing it logs that child's resource name and returns null
     * instead of a holder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch(this.type) {
            case 0: {
                View inflatedView = StringUtils2.inflate(parent, 2131558525, parent, false);
                // missingId is set to each ID just before that ID is looked up. When a lookup
                // fails, the log below names that child. For example, if the button is found but
                // the start-date view is not, the message names the second ID.
                int missingId = 2131361990;
                MaterialButton btnExtensionRenewal = (MaterialButton) ViewFinder.findChildViewById(inflatedView, 2131361990);
                if (btnExtensionRenewal != null) {
                    missingId = 2131363076;
                    TextView tvStartDate = (TextView) ViewFinder.findChildViewById(inflatedView, 2131363076);
                    if (tvStartDate != null) {
                        missingId = 2131363077;
                        TextView tvLastDay = (TextView) ViewFinder.findChildViewById(inflatedView, 2131363077);
                        if (tvLastDay != null) {
                            missingId = 2131363078;
                            TextView tvTitle = (TextView) ViewFinder.findChildViewById(inflatedView, 2131363078);
                            if (tvTitle != null) {
                                missingId = 2131363079;
                                TextView tvSubscriptionType = (TextView) ViewFinder.findChildViewById(inflatedView, 2131363079);
                                if (tvSubscriptionType != null) {
                                    // The inflated root itself is the card, so the cast requires
                                    // the layout's root to be a MaterialCardView.
                                    MaterialCardView card = (MaterialCardView) inflatedView;
                                    FragmentBinding binding = new FragmentBinding(card, btnExtensionRenewal, tvStartDate, tvLastDay, tvTitle, tvSubscriptionType, 12);
                                    return new SubscriptionHolder(binding);
                                }
                            }
                        }
                    }
                }
                Logger2.error("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(missingId)));
                return holder;
            }
            case 1: {
                // The root LinearLayout is passed to Content twice, as the root and as a second
                // view, so those two binding fields point to the same view.
                View inflatedView = StringUtils2.inflate(parent, 2131558527, parent, false);
                int missingId = 2131362705;
                ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(inflatedView, 2131362705);
                if (progressBar != null) {
                    LinearLayout linearLayout = (LinearLayout) inflatedView;
                    missingId = 2131363167;
                    TextView tvText = (TextView) ViewFinder.findChildViewById(inflatedView, 2131363167);
                    if (tvText != null) {
                        Content content = new Content(linearLayout, progressBar, linearLayout, tvText, 18);
                        return new EduHolder(content);
                    }
                }
                Logger2.error("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(missingId)));
                return holder;
            }
            case 2: {
                View inflatedView = StringUtils2.inflate(parent, 2131558529, parent, false);
                MaterialCardView card = (MaterialCardView) inflatedView;
                int missingId = 2131362117;
                MaterialCheckBox checkBox = (MaterialCheckBox) ViewFinder.findChildViewById(inflatedView, 2131362117);
                if (checkBox != null) {
                    missingId = 2131362433;
                    // The ImageView is only checked for presence and is not kept in the binding,
                    // so a missing image still blocks the holder.
                    if ((ImageView) ViewFinder.findChildViewById(inflatedView, 2131362433) != null) {
                        missingId = 2131363005;
                        TextView tvTitle = (TextView) ViewFinder.findChildViewById(inflatedView, 2131363005);
                        if (tvTitle != null) {
                            QuizListBinding quizListBinding = new QuizListBinding(card, checkBox, tvTitle, 15);
                            return new ChapterHolder(quizListBinding);
                        }
                    }
                }
                Logger2.error("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(missingId)));
                return holder;
            }
            case 3: {
                View inflatedView = StringUtils2.inflate(parent, 2131558531, parent, false);
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflatedView, 2131362754);
                if (recyclerView != null) {
                    LinearLayout linearLayout = (LinearLayout) inflatedView;
                    // The section holder needs only the root and the nested RecyclerView. The
                    // list's adapter and layout manager are attached later, at bind time.
                    ArrayPoolHolder binding = new ArrayPoolHolder(20, linearLayout, recyclerView);
                    holder = new SectionHolder(binding);
                } else {
                    Logger2.error("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(2131362754)));
                }
                return holder;
            }
            case 4: {
                // Book rows use a generated binding's inflate, so this branch has no missing-view
                // check or log.
                BookBinding viewBinding = BookBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                return new BookHolder(viewBinding);
            }
            case 5: {
                View inflatedView = StringUtils2.inflate(parent, 2131558530, parent, false);
                MaterialCardView card = (MaterialCardView) inflatedView;
                int missingId = 2131363003;
                // The FrameLayout is checked for presence only and is not passed to ItemBinding.
                // missingId starts at the first text view's ID, so it is already right if that
                // lookup fails.
                if ((FrameLayout) ViewFinder.findChildViewById(inflatedView, 2131362160) != null) {
                    TextView texts = (TextView) ViewFinder.findChildViewById(inflatedView, 2131363003);
                    if (texts != null) {
                        missingId = 2131363011;
                        TextView texts2 = (TextView) ViewFinder.findChildViewById(inflatedView, 2131363011);
                        if (texts2 != null) {
                            missingId = 2131363013;
                            TextView texts3 = (TextView) ViewFinder.findChildViewById(inflatedView, 2131363013);
                            if (texts3 != null) {
                                // The fourth text view's ID is written to missingId only after its
                                // lookup fails, which is why it is assigned after this block.
                                TextView texts4 = (TextView) ViewFinder.findChildViewById(inflatedView, 2131363048);
                                if (texts4 != null) {
                                    ItemBinding itemBinding = new ItemBinding(card, texts, texts2, texts3, texts4);
                                    return new ContextTarget(itemBinding);
                                }
                                missingId = 2131363048;
                            }
                        }
                    }
                } else {
                    missingId = 2131362160;
                }
                Logger2.error("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(missingId)));
                return holder;
            }
            case 6: {
                View inflatedView = StringUtils2.inflate(parent, 2131558535, parent, false);
                MaterialCardView card = (MaterialCardView) inflatedView;
                // missingId starts at the last text view's ID because it is the only failure path
                // that never assigns it. Every earlier failure copies i3, which holds the ID most
                // recently looked up.
                int missingId = 2131363048;
                if ((FrameLayout) ViewFinder.findChildViewById(inflatedView, 2131362160) != null) {
                    int i3 = 2131362451;
                    if ((LinearLayout) ViewFinder.findChildViewById(inflatedView, 2131362451) != null) {
                        i3 = 2131363008;
                        TextView texts = (TextView) ViewFinder.findChildViewById(inflatedView, 2131363008);
                        if (texts != null) {
                            i3 = 2131363032;
                            TextView texts2 = (TextView) ViewFinder.findChildViewById(inflatedView, 2131363032);
                            if (texts2 != null) {
                                i3 = 2131363046;
                                TextView texts3 = (TextView) ViewFinder.findChildViewById(inflatedView, 2131363046);
                                if (texts3 != null) {
                                    TextView texts4 = (TextView) ViewFinder.findChildViewById(inflatedView, 2131363048);
                                    if (texts4 != null) {
                                        ItemBinding itemBinding = new ItemBinding(card, texts, texts2, texts3, texts4);
                                        return new ExamHolder(itemBinding);
                                    }
                                } else {
                                    missingId = i3;
                                }
                            } else {
                                missingId = i3;
                            }
                        } else {
                            missingId = i3;
                        }
                    } else {
                        missingId = i3;
                    }
                } else {
                    missingId = 2131362160;
                }
                Logger2.error("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(missingId)));
                return holder;
            }
            // The same lookup pattern as type 5, over a different layout and IDs, ending in an
            // ExamDetailHolder.
            default: {
                View inflatedView = StringUtils2.inflate(parent, 2131558537, parent, false);
                MaterialCardView card = (MaterialCardView) inflatedView;
                int missingId = 2131363003;
                if ((FrameLayout) ViewFinder.findChildViewById(inflatedView, 2131362160) != null) {
                    TextView texts = (TextView) ViewFinder.findChildViewById(inflatedView, 2131363003);
                    if (texts != null) {
                        missingId = 2131363004;
                        TextView texts2 = (TextView) ViewFinder.findChildViewById(inflatedView, 2131363004);
                        if (texts2 != null) {
                            missingId = 2131363023;
                            TextView texts3 = (TextView) ViewFinder.findChildViewById(inflatedView, 2131363023);
                            if (texts3 != null) {
                                TextView texts4 = (TextView) ViewFinder.findChildViewById(inflatedView, 2131363048);
                                if (texts4 != null) {
                                    ItemBinding itemBinding = new ItemBinding(card, texts, texts2, texts3, texts4);
                                    return new ExamDetailHolder(itemBinding);
                                }
                                missingId = 2131363048;
                            }
                        }
                    }
                } else {
                    missingId = 2131362160;
                }
                Logger2.error("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(missingId)));
                return holder;
            }
        }
    }

    /**
     * Splits a date-time string and converts a three-part dashed date with
     * CalendarConverter.gregorianToJalali. The result is padded to %04d/%02d/%02d, so month 3 and day 7
     * print as 03 and 07.
     */
    public static String formatJalaliDate(String s) {
        // When parseDateTime cannot split the input it returns null, and the method returns a
        // fixed placeholder text.
        DateParts parseDateTime = PlanningAlarmUtils.parseDateTime(s);
        if (parseDateTime == null) {
            return "\u0646\u0627\u0645\u0634\u062e\u0635";
        }
        String date = parseDateTime.date;
        String time = parseDateTime.time;
        // Only a date that splits on '-' into exactly three parts is converted. Any other shape,
        // such as "a-b", is returned as it is, with no slash replacement.
        List datePart = StringUtils.split(date, new String[]{"-"});
        if (datePart.size() == 3) {
            Object englishDate;
            try {
                int[] jalaliDate = CalendarConverter.gregorianToJalali(Integer.parseInt((String) datePart.get(0)), Integer.parseInt((String) datePart.get(1)), Integer.parseInt((String) datePart.get(2)));
                englishDate = String.format(Locale.ENGLISH, "%04d/%02d/%02d", Arrays.copyOf(new Object[]{Integer.valueOf(jalaliDate[0]), Integer.valueOf(jalaliDate[1]), Integer.valueOf(jalaliDate[2])}, 3));
            } catch (Throwable th) {
                // A number that does not parse, or any failure in the converter, is caught and
                // wrapped rather than thrown, so a malformed date never fails the bind.
                englishDate = new ErrorWrapper(th);
            } 
            // The fallback is the original date with each '-' replaced by '/'. For example,
            // "x-y-z" fails parseInt and shows as "x/y/z".
            String persianDate = StringUtilsKt.replaceChar(date, '-', '/');
            if (englishDate instanceof ErrorWrapper)
                englishDate = persianDate;
            date = (String) englishDate;
        } 
        // A blank time leaves only the date. Otherwise the time follows the date after " - ".
        if (StringUtils.isBlank(time))
            return date;
        return date + " - " + time;
    }

    /** Rebinds every row, after the items changed in place (a selection or loading flag). */
    public final void refresh() {
        // For a type 3 adapter this rebinding also rebuilds every visible section's nested adapter
        // from its current eduModels.
        notifyDataSetChanged();
    }
}
