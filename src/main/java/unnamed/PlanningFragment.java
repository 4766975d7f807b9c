/*
 * Dialog fragment that lets a student pick a book for planning, starting from a grade read from
 * AppSettings. onCreateView binds the required views into PlanningBinding. onViewCreated fills a
 * horizontal grade strip, sets up the vertical subject and book lists, then calls loadPlanningData
 * to request studies for currentGrade. That request is registered in the shared CallRegistry under
 * the key from tokenLazy, so onDestroyView can cancel it by the same key. Picking a book sends its
 * id and name to the parent fragment manager and closes the dialog.
 */
package unnamed;
import kotlin.collections.EmptyList;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import ir.privitra.app.Base;
import ir.privitra.app.EduModel;
import ir.privitra.app.MainActivity;
import ir.privitra.app.model.res.Book;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlanningFragment extends BaseDialogFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; the view methods here dereference it
     * without a null check.
     */
    public PlanningBinding binding;
    public int currentGrade;
    /**
     * Supplies the request key; it is read both when registering the call and when cancelling it
     * in onDestroyView.
     */
    public final LazyValue tokenLazy;

    public PlanningFragment() {
        Base base = Base.instance;
        this.currentGrade = AppSettings.getStudentEdu();
        this.tokenLazy = new LazyValue(new PlanningHelper(this, 0));
    }

    public final void loadPlanningData() {
        PlanningBinding planningBinding = this.binding;
        planningBinding.getClass();
        // Shows the progress bar (VISIBLE) and removes the error text (GONE). The content is
        // hidden with INVISIBLE, which keeps its space in the layout.
        planningBinding.progressBar.setVisibility(0);
        PlanningBinding planningBinding2 = this.binding;
        planningBinding2.getClass();
        planningBinding2.errorText.setVisibility(8);
        PlanningBinding planningBinding3 = this.binding;
        planningBinding3.getClass();
        planningBinding3.layout.setVisibility(4);
        MainActivity activity = MainActivity.instance;
        CallRegistry cacheStore = AppContainer.getCallRegistry();
        LazyValue lazyValue = this.tokenLazy;
        String requestKey = (String) lazyValue.getValue();
        CachedCall createRequest = ApiClient.fetchStudies(AppContainer.getApiClient(), String.valueOf(this.currentGrade), 56);
        // Registering before enqueue means the call is already known to the registry if the view
        // is destroyed while it is in flight.
        cacheStore.register(requestKey, createRequest);
        createRequest.enqueue(new ApiCallback(this, (String) lazyValue.getValue(), new PlanningHelper(this, 1), 7));
    }

    public final void onBookSelected(Book book) {
        androidx.fragment.app.FragmentManager resultHost = getParentFragmentManager();
        Bundle bundle = new Bundle();
        Long id = book.getId();
        // A book without an id is ignored and the dialog stays open.
        if (id != null) {
            bundle.putLong("bookId", id.longValue());
            String name = book.getName();
            // A null name becomes an empty string before StringUtils.trim, so bookName is always
            // put into the bundle.
            if (name == null) {
                name = "";
            }
            bundle.putString("bookName", StringUtils.trim(name).toString());
            // The parent fragment manager delivers the bundle to the listener registered for this
            // request key; dismiss comes after, so the result is set first.
            resultHost.setFragmentResult("planningBookSelected", bundle);
            dismiss();
        }
    }

    public final void showErrorMessage(String str) {
        PlanningBinding planningBinding = this.binding;
        planningBinding.getClass();
        // Content is hidden with INVISIBLE, and the error text is made VISIBLE with the given
        // message.
        planningBinding.layout.setVisibility(4);
        PlanningBinding planningBinding2 = this.binding;
        planningBinding2.getClass();
        planningBinding2.errorText.setVisibility(0);
        PlanningBinding planningBinding3 = this.binding;
        planningBinding3.getClass();
        planningBinding3.errorText.setText(str);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        inflater.getClass();
        View view = inflater.inflate(2131558437, container, false);
        // missingId is updated before each lookup, so the failure message names the first view
        // that was not found.
        int missingId = 2131361968;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(view, 2131361968);
        if (linearLayout != null) {
            missingId = 2131362034;
            ImageButton imageButton = (ImageButton) ViewFinder.findView(view, 2131362034);
            if (imageButton != null) {
                missingId = 2131362372;
                // This card and the last TextView are only checked for presence; neither is stored
                // in the binding.
                if (((MaterialCardView) ViewFinder.findView(view, 2131362372)) != null) {
                    missingId = 2131362701;
                    ProgressBar progressBar = (ProgressBar) ViewFinder.findView(view, 2131362701);
                    if (progressBar != null) {
                        missingId = 2131362745;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(view, 2131362745);
                        if (recyclerView != null) {
                            missingId = 2131362749;
                            RecyclerView recyclerView2 = (RecyclerView) ViewFinder.findView(view, 2131362749);
                            if (recyclerView2 != null) {
                                missingId = 2131362752;
                                RecyclerView recyclerView3 = (RecyclerView) ViewFinder.findView(view, 2131362752);
                                if (recyclerView3 != null) {
                                    missingId = 2131362832;
                                    View childView = ViewFinder.findView(view, 2131362832);
                                    if (childView != null) {
                                        missingId = 2131363063;
                                        TextView textView = (TextView) ViewFinder.findView(view, 2131363063);
                                        if (textView != null) {
                                            missingId = 2131363073;
                                            if (((TextView) ViewFinder.findView(view, 2131363073)) != null) {
                                                // The inflated root must be a ConstraintLayout for
                                                // this cast to succeed.
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                this.binding = new PlanningBinding(root, linearLayout, imageButton, progressBar, recyclerView, recyclerView2, recyclerView3, childView, textView);
                                                root.getClass();
                                                return root;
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
        // Reached only when a lookup returned null; the resource name of missingId is reported
        // through Logger2.fail.
        Logger2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        MainActivity activity = MainActivity.instance;
        // Cancels the call registered under the same key before the binding is dropped.
        AppContainer.getCallRegistry().cancel((String) this.tokenLazy.getValue());
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        PlanningBinding planningBinding = this.binding;
        planningBinding.getClass();
        planningBinding.backButton.setOnClickListener(new PlanningClickListener(this, 0));
        int grade = this.currentGrade;
        List list;
        // grades shown around the current one
        if (8 <= grade && grade < 11) {
            list = CollectionUtils.listOf(new Integer[]{8, 9, 10});
        } else if (11 <= grade && grade < 14) {
            list = CollectionUtils.listOf(new Integer[]{11, 12, 13});
        } else if (14 <= grade && grade < 17) {
            list = CollectionUtils.listOf(new Integer[]{14, 15, 16});
        } else if (2 <= grade && grade < 8) {
            list = CollectionUtils.listOf(new Integer[]{Integer.valueOf(grade - 1), Integer.valueOf(grade), Integer.valueOf(grade + 1)});
        } else if (grade == 1) {
            list = CollectionUtils.listOf(new Integer[]{1, 2, 3});
        } else {
            list = EmptyList.INSTANCE;
        }
        // Any other grade, such as 0 or 20, yields an empty list and falls back to just the
        // current grade.
        if (list.isEmpty()) {
            list = kotlin.collections.CollectionsKt.listOf(this.currentGrade);
        }
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            int intValue = ((Number) it.next()).intValue();
            Base base = Base.instance;
            // Each grade becomes an EduModel that is marked as selected only when it equals
            // currentGrade.
            arrayList.add(new EduModel(AppSettings.getGradeName(intValue), intValue, intValue == this.currentGrade, false, 8, null));
        }
        ArrayList list2 = new ArrayList(arrayList);
        PlanningBinding planningBinding2 = this.binding;
        planningBinding2.getClass();
        RecyclerView recyclerView = (RecyclerView) planningBinding2.gradeList;
        requireContext();
        // Orientation 0 lays the grade strip out horizontally.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
        PlanningBinding planningBinding3 = this.binding;
        planningBinding3.getClass();
        RecyclerView recyclerView2 = (RecyclerView) planningBinding3.gradeList;
        Context requireContext = requireContext();
        recyclerView2.setAdapter(new EduAdapter(list2, requireContext, new IntentConsumer(14, this)));
        PlanningBinding planningBinding4 = this.binding;
        planningBinding4.getClass();
        RecyclerView recyclerView3 = (RecyclerView) planningBinding4.gradeList;
        PlanningBinding planningBinding5 = this.binding;
        planningBinding5.getClass();
        RecyclerView.Adapter adapter = ((RecyclerView) planningBinding5.gradeList).getAdapter();
        adapter.getClass();
        int selectedPosition = ((EduAdapter) adapter).selectedPosition;
        // When the adapter reports a negative selected position, the strip scrolls to the first
        // item instead.
        if (selectedPosition < 0) {
            selectedPosition = 0;
        }
        recyclerView3.scrollToPosition(selectedPosition);
        PlanningBinding planningBinding6 = this.binding;
        planningBinding6.getClass();
        RecyclerView recyclerView4 = (RecyclerView) planningBinding6.subjectList;
        requireContext();
        // The subject and book lists use the default vertical layout.
        recyclerView4.setLayoutManager(new LinearLayoutManager(requireContext()));
        PlanningBinding planningBinding7 = this.binding;
        planningBinding7.getClass();
        RecyclerView recyclerView5 = planningBinding7.bookList;
        requireContext();
        recyclerView5.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The request starts only after all three lists have layout managers.
        loadPlanningData();
    }

    @Override // unnamed.BaseDialogFragment
    public final int getTheme() {
        return 2132082707;
    }

    @Override // unnamed.BaseDialogFragment
    public final Dialog onCreateDialog() {
        // The dialog uses the same theme id as getTheme.
        ThemedDialog themedDialog = new ThemedDialog(requireContext(), 2132082707);
        themedDialog.setOnShowListener(new SheetShowListener(themedDialog, this, 1));
        return themedDialog;
    }
}
