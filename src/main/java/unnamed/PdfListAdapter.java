/*
 * Binds final-exam entries to list rows showing term and year, question count, an optional
 * description and three action buttons. Each bind checks two things: whether the entry's PDF
 * already exists in PdfStorage.directory, and whether the entry is open (free, or locked set).
 * From those it picks icons, tint colours and click listeners. downloadingIds decides whether a
 * row's panel g starts shown. animateDownloadButton draws that state, instantly on bind or
 * animated when called with animated true. redownload runs an action at once if the file exists,
 * and otherwise shows a download dialog first.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ir.privitra.app.FinalExamFragment;
import ir.privitra.app.FinalExamTabsFragment;
import ir.privitra.app.MainActivity;
import ir.privitra.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class PdfListAdapter extends AdapterBase {
    /**
     * Only onBindViewHolder writes this, and only ever to true, so once set it stays set within
     * this class.
     */
    public boolean loadTriggered;
    /**
     * Entries are read as FinalExamModel and may be null. A null entry gets a row with panel g and
     * the expand button hidden and no long-click listener, but it keeps whatever text and click
     * listeners the recycled views had.
     */
    public final ArrayList items;
    /**
     * Used here only for its parent FragmentManager when the download dialog is shown.
     */
    public final FinalExamFragment fragment;
    /**
     * When true, every entry takes the open path in onBindViewHolder, exactly like a free entry.
     */
    public final boolean locked;
    public int selectedIndex;
    /**
     * Ids whose panel g is drawn shown on bind. A set keeps a repeated id once. contains and
     * remove box the long id to Long, so stored values must be Long to match.
     */
    public final LinkedHashSet downloadingIds;

    public PdfListAdapter(ArrayList arrayList, FinalExamFragment fragment, boolean z) {
        items = arrayList;
        this.fragment = fragment;
        locked = z;
        selectedIndex = -1;
        downloadingIds = new LinkedHashSet<>();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolder, int i) {
        ExamViewHolder holder = (ExamViewHolder) viewHolder;
        ExamTypeBinding examTypeBinding = (ExamTypeBinding) holder.binding;
        FinalExamModel positionItem = (FinalExamModel) items.get(i);
        // The path is built by plain string concatenation of the directory, the id and .pdf, so
        // the directory string must end with a separator. For example, id 42 gives the directory
        // followed by 42.pdf. A null entry tests null.pdf.
        boolean fileExists = new File(PdfStorage.directory
                + String.valueOf(positionItem != null ? Long.valueOf(positionItem.id) : null) + ".pdf").exists();
        ConstraintLayout constraintLayoutBinding = (ConstraintLayout) examTypeBinding.a;
        ImageButton shareViewBtn = (ImageButton) examTypeBinding.b;
        ImageButton movementBtn = (ImageButton) examTypeBinding.d;
        ImageButton downloadBtn = (ImageButton) examTypeBinding.e;
        ImageView downloadIcon = (ImageView) examTypeBinding.f;
        LinearLayout eyeLayout = (LinearLayout) examTypeBinding.h;
        TextView examTitle = (TextView) examTypeBinding.k;
        TextView examQuestions = (TextView) examTypeBinding.j;
        TextView descriptionExam = (TextView) examTypeBinding.i;
        ImageButton expandBtn = (ImageButton) examTypeBinding.c;
        // Recycled rows may carry state from another entry. So the long-click listener is cleared,
        // and panel g and the expand button are hidden (visibility 8), before the entry decides
        // what to restore.
        constraintLayoutBinding.setOnLongClickListener(null);
        ((LinearLayout) examTypeBinding.g).setVisibility(8);
        expandBtn.setVisibility(8);
        FinalExamModel examItem = (FinalExamModel) items.get(holder.getPosition());
        if (examItem != null) {
            String description = examItem.description;
            String title = examItem.year;
            int term = examItem.month;
            String termName = getTermName(term);
            // The title is the term label, a space, then the year field. For example, month 2
            // gives the second label followed by the year.
            examTitle.setText(new StringBuilder(termName).append(" ").append(title).toString());
            // A null or empty description hides the text and centres the title and eye layout
            // (gravity 17). Otherwise the description shows in square brackets, and both views
            // switch to left gravity (3) only when the text was hidden before.
            if (description != null && !description.equals("")) {
                if (descriptionExam.getVisibility() != 0) {
                    descriptionExam.setVisibility(0);
                    examTitle.setGravity(3);
                    eyeLayout.setGravity(3);
                }
                descriptionExam.setText("[ " + description + " ]");
            } else {
                descriptionExam.setVisibility(8);
                examTitle.setGravity(17);
                eyeLayout.setGravity(17);
            }
            examQuestions.setText(examItem.questionsCount + " سوال");
            // accessFlag is 1 when the entry is free or locked is true. It is 0 only for a
            // non-free entry with locked false, and it drives every branch below.
            int accessFlag = !examItem.isFree && !this.locked ? 0 : 1;
            File pdfFile = new File(PdfStorage.directory, examItem.id + ".pdf");
            // The PDF title is assembled from the toolbar title, a dash separator, the term label
            // and the year, and ends in .pdf.
            String pdfTitle = HashUtils.builderOf(FinalExamTabsFragment.toolbarTitle, " - ", getTermName(term), " ", title)
                    .append(".pdf")
                    .toString();
            // For open entries, the icon and question colour depend on whether the PDF is on disk.
            // The row gets a PdfItemClickListener, and a long-click listener is added only when
            // the file exists.
            if (accessFlag != 0) {
                if (fileExists) {
                    downloadIcon.setImageResource(2131231019);
                    examQuestions.setTextColor(constraintLayoutBinding.getContext().getColor(2131099794));
                } else {
                    downloadIcon.setImageResource(2131231172);
                    examQuestions.setTextColor(constraintLayoutBinding.getContext().getColor(2131099781));
                }
                constraintLayoutBinding.setOnClickListener(new PdfItemClickListener(this, holder, examItem));
                if (fileExists) {
                    constraintLayoutBinding.setOnLongClickListener(new ExamDownloadLongClickListener(this, examItem, holder, examTypeBinding, 0));
                }
            } else {
                // A closed entry gets a third icon, the non-file colour and a kind-5
                // ClickListenerFactory on the row.
                downloadIcon.setImageResource(2131231016);
                examQuestions.setTextColor(constraintLayoutBinding.getContext().getColor(2131099781));
                constraintLayoutBinding.setOnClickListener(new ClickListenerFactory(5, this, examItem));
            }
            // The three action buttons share tint and listener setup. The expand button is tinted
            // along with them but gets its own PdfItemClickListener.
            Iterable viewIterable = CollectionUtils.listOf(new ImageButton[]{downloadBtn, movementBtn, shareViewBtn});
            expandBtn.setVisibility(0);
            long id = examItem.id;
            // The saved state for this id is drawn without animation, so scrolling back to a row
            // restores its panel instantly instead of replaying the slide.
            animateDownloadButton(examTypeBinding, id, downloadingIds.contains(id), false);
            expandBtn.setOnClickListener(new PdfItemClickListener(this, examItem, holder));
            // Open entries tint all four buttons with the existing-file colour. They give the
            // download, movement and share buttons ExportClickListener modes 0, 1 and 2
            // respectively, each with the same file and title.
            if (accessFlag != 0) {
                ColorStateList colorStateList = ColorStateList.valueOf(constraintLayoutBinding.getContext().getColor(2131099794));
                for (ImageButton button : (Iterable<ImageButton>) viewIterable) {
                    button.setImageTintList(colorStateList);
                }
                expandBtn.setImageTintList(colorStateList);
                downloadBtn.setOnClickListener(new ExportClickListener(this, holder, examItem, pdfFile, pdfTitle, 0));
                movementBtn.setOnClickListener(new ExportClickListener(this, holder, examItem, pdfFile, pdfTitle, 1));
                shareViewBtn.setOnClickListener(new ExportClickListener(this, holder, examItem, pdfFile, pdfTitle, 2));
            } else {
                // Closed entries tint with the other colour and send all three action buttons to
                // ClickDispatcher2 kind 2, which is given the binding as well.
                if (accessFlag == 0) {
                    ColorStateList colorStateList2 = ColorStateList.valueOf(constraintLayoutBinding.getContext().getColor(2131099781));
                    expandBtn.setImageTintList(colorStateList2);
                    for (ImageButton button : (Iterable<ImageButton>) viewIterable) {
                        button.setImageTintList(colorStateList2);
                        button.setOnClickListener(new ClickDispatcher2(this, holder, examItem, examTypeBinding, 2));
                    }
                }
            }
        }
        // The flag flips once the list holds at least 15 items and the holder reports fewer than 5
        // pending. Later binds skip it because the flag is already true.
        if (items.size() >= 15 && holder.getPendingCount() < 5 && !this.loadTriggered) {
            this.loadTriggered = true;
        }
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each required child is looked up in a fixed order. Before each lookup, i2 is set to the
        // id being sought, so a miss can name it.
        View inflate = StringUtils2.inflate(viewGroup, 2131558617, viewGroup, false);
        int i2 = R.id.base_action_share;
        ImageButton imageButton = (ImageButton) ViewFinder.findOptionalView(inflate, R.id.base_action_share);
        if (imageButton != null) {
            i2 = R.id.base_download_edit;
            ImageButton imageButton2 = (ImageButton) ViewFinder.findOptionalView(inflate, R.id.base_download_edit);
            if (imageButton2 != null) {
                i2 = R.id.base_edit_share;
                ImageButton imageButton3 = (ImageButton) ViewFinder.findOptionalView(inflate, R.id.base_edit_share);
                if (imageButton3 != null) {
                    i2 = R.id.base_share_edit_download;
                    ImageButton imageButton4 = (ImageButton) ViewFinder.findOptionalView(inflate, R.id.base_share_edit_download);
                    if (imageButton4 != null) {
                        i2 = R.id.download_icon;
                        ImageView imageView = (ImageView) ViewFinder.findOptionalView(inflate, R.id.download_icon);
                        if (imageView != null) {
                            i2 = R.id.downloading_progress_content;
                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findOptionalView(inflate, R.id.downloading_progress_content);
                            if (linearLayout != null) {
                                i2 = R.id.eye_layout;
                                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findOptionalView(inflate, R.id.eye_layout);
                                if (linearLayout2 != null) {
                                    i2 = R.id.item_description;
                                    TextView textView = (TextView) ViewFinder.findOptionalView(inflate, R.id.item_description);
                                    if (textView != null) {
                                        i2 = R.id.item_questions;
                                        TextView textView2 = (TextView) ViewFinder.findOptionalView(inflate, R.id.item_questions);
                                        if (textView2 != null) {
                                            i2 = R.id.item_title;
                                            TextView textView3 = (TextView) ViewFinder.findOptionalView(inflate, R.id.item_title);
                                            if (textView3 != null) {
                                                // Reached only when all ten children are found.
                                                return new ExamViewHolder(new ExamTypeBinding((ConstraintLayout) inflate, imageButton, imageButton2, imageButton3, imageButton4, imageView, linearLayout, linearLayout2, textView, textView2, textView3));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The first missing child is logged by its resource name, and no holder is returned, only
        // null.
        Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        return null;
    }

    /**
     * The id is removed first, so any bind during the closing animation already draws the panel
     * hidden. The panel is then animated shut.
     */
    public final void clearDownloadState(ExamTypeBinding examTypeBinding, long j) {
        downloadingIds.remove(j);
        animateDownloadButton(examTypeBinding, j, false, true);
    }

    public final String getTermName(int i) {
        // The nested ternary lists labels in reverse order: 1 gets the last string, 2 the one
        // before it, and 4 the second. Any other value, such as 0 or 5, gets the first string as a
        // fallback.
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? "ماه تعریف نشده" : "همه" : "دی" : "شهریور" : "خرداد";
    }

    public final void redownload(File file, String str, long j, long j2, Action action) {
        // A file already on disk skips the network, and the action runs directly.
        if (file.exists()) {
            action.invoke();
            return;
        }
        MainActivity instance = MainActivity.instance;
        AppContainer.ensureInitialized();
        // The dialog gets the title passed through ensureSuffix with .pdf, the type label PDF, a
        // download path ending in j2 then j, and the saved name j.pdf. For example, j=7 and j2=3
        // end the path with /3/7 and save 7.pdf.
        FileDownloadDialog fileDownloadDialog = new FileDownloadDialog(StringUtils.ensureSuffix(str, ".pdf"), "PDF", "https://learning.example/v1/api/student/download/fe/" + j2 + "/" + j, j + ".pdf");
        // DownloadCallback kind 2 is handed this adapter, the target file and the action.
        fileDownloadDialog.listener = new DownloadCallback(this, file, action, 2);
        fileDownloadDialog.show(this.fragment.getParentFragmentManager(), "Redownload");
    }

    /**
     * z is the shown state and animated chooses between instant and animated drawing. Shown means
     * panel g is visible at full size and position, with button c rotated 90 degrees. Hidden means
     * g is gone, transparent, scaled to 0.72 and shifted right by 18dp, with c at 0 degrees.
     */
    public final void animateDownloadButton(ExamTypeBinding examTypeBinding, long j, boolean z, boolean animated) {
        LinearLayout linearLayout = (LinearLayout) examTypeBinding.g;
        ImageButton imageButton = (ImageButton) examTypeBinding.c;
        // This converts 18dp to pixels; for example, density 2.0 gives a 36px offset.
        float dpToPx = ((ConstraintLayout) examTypeBinding.a).getResources().getDisplayMetrics().density * 18.0f;
        // Cancelling first stops an earlier open or close from finishing over the new state.
        // Cancelling also drops the end action of an interrupted close.
        linearLayout.animate().cancel();
        imageButton.animate().cancel();
        if (!animated) {
            linearLayout.setVisibility(z ? 0 : 8);
            linearLayout.setAlpha(z ? 1.0f : 0.0f);
            linearLayout.setScaleX(z ? 1.0f : 0.72f);
            linearLayout.setScaleY(z ? 1.0f : 0.72f);
            linearLayout.setTranslationX(z ? 0.0f : dpToPx);
            imageButton.setRotation(z ? 90.0f : 0.0f);
        } else if (z) {
            linearLayout.setVisibility(0);
            linearLayout.setAlpha(0.0f);
            linearLayout.setScaleX(0.72f);
            linearLayout.setScaleY(0.72f);
            linearLayout.setTranslationX(dpToPx);
            linearLayout.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).translationX(0.0f).setDuration(240L).setInterpolator(new OvershootInterpolator(1.15f)).start();
            imageButton.animate().rotation(90.0f).setDuration(220L).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        } else {
            // Closing fades, shrinks and slides g over 160ms, and visibility is left to
            // EndActionListener kind 1, which receives j and the panel when the animation ends.
            // Button c rotates back over 180ms.
            linearLayout.animate().alpha(0.0f).scaleX(0.72f).scaleY(0.72f).translationX(dpToPx).setDuration(160L).setInterpolator(new AccelerateDecelerateInterpolator()).withEndAction(new EndActionListener(this, j, linearLayout, 1)).start();
            imageButton.animate().rotation(0.0f).setDuration(180L).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        }
    }

    /** Draws the row at position again (the exam opened from it may have changed); -1 is no row. */
    public final void refresh(int position) {
        // Positions at or beyond getItemCount are ignored as well, so a stale index after the list
        // shrinks does nothing.
        if (position >= 0 && position < getItemCount()) {
            notifyItemChanged(position);
        }
    }
}
