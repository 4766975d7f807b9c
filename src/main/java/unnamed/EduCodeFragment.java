/*
 * Dialog fragment with two lists. A horizontal list shows selectable codes, each labelled with the
 * first word of its grade name. A vertical list shows books grouped by title with trailing digits
 * removed. onCreateView binds the required views into a holder, or fails naming the first missing
 * one. onViewCreated wires the click listeners and builds the code models and the groups. setItems
 * flattens the incoming sections into allItems, and rebuildGroups regroups them whenever the
 * fragment is added. selectedCodes drives the selection flag of every code model. models and
 * adapter persist across view recreation, while binding lives only from onCreateView to
 * onDestroyView.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import ir.privitra.app.Base;
import ir.privitra.app.EduModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class EduCodeFragment extends BaseDialogFragment {
    public ShapeAppearanceBuilder binding;
    public ArrayList allItems = new ArrayList<>();
    public Set selectedCodes = new LinkedHashSet<>();
    public List codes = EmptyListHolder.INSTANCE;
    public bf1 idFactory = new DefaultCallbacks(5);
    public final ArrayList models = new ArrayList<>();
    public ContentAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
        // The layout is inflated without being attached, so the parent only supplies layout
        // params.
        View view = inflater.inflate(2131558495, group, false);
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the missing view
        // for the exception after the block.
        found: {
            id = 2131362225;
            View codesDivider = ViewFinder.findChildViewById(view, id);
            if (codesDivider == null) break found;
            id = 2131362412;
            ImageView closeButton = (ImageView) ViewFinder.findChildViewById(view, id);
            if (closeButton == null) break found;
            id = 2131362415;
            ImageView codesIcon = (ImageView) ViewFinder.findChildViewById(view, id);
            if (codesIcon == null) break found;
            id = 2131362416;
            ImageView groupsIcon = (ImageView) ViewFinder.findChildViewById(view, id);
            if (groupsIcon == null) break found;
            id = 2131362490;
            MaterialCardView codesCard = (MaterialCardView) ViewFinder.findChildViewById(view, id);
            if (codesCard == null) break found;
            id = 2131362493;
            MaterialCardView groupsCard = (MaterialCardView) ViewFinder.findChildViewById(view, id);
            if (groupsCard == null) break found;
            id = 2131362750;
            RecyclerView codesList = (RecyclerView) ViewFinder.findChildViewById(view, id);
            if (codesList == null) break found;
            id = 2131362753;
            RecyclerView groupsList = (RecyclerView) ViewFinder.findChildViewById(view, id);
            if (groupsList == null) break found;
            id = 2131363120;
            // This view and the one at the final id must exist, but neither is kept in the holder.
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) break found;
            id = 2131363126;
            TextView codesTitle = (TextView) ViewFinder.findChildViewById(view, id);
            if (codesTitle == null) break found;
            id = 2131363127;
            TextView groupsTitle = (TextView) ViewFinder.findChildViewById(view, id);
            if (groupsTitle == null) break found;
            id = 2131363128;
            TextView emptyText = (TextView) ViewFinder.findChildViewById(view, id);
            if (emptyText == null) break found;
            id = 2131363173;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) break found;

            LinearLayout root = (LinearLayout) view;
            ShapeAppearanceBuilder holder = new ShapeAppearanceBuilder(0);
            holder.root = root;
            holder.codesDivider = codesDivider;
            holder.closeButton = closeButton;
            holder.codesIcon = codesIcon;
            holder.groupsIcon = groupsIcon;
            holder.codesCard = codesCard;
            holder.groupsCard = groupsCard;
            holder.codesList = codesList;
            holder.groupsList = groupsList;
            holder.codesTitle = codesTitle;
            holder.groupsTitle = groupsTitle;
            holder.emptyText = emptyText;
            binding = holder;
            return root;
        }
        // This line is reached only through a break, meaning a required child was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The holder is dropped here so no views are referenced after they are destroyed; view
        // code must not run until onCreateView sets it again.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The card and the title share one action but get different listener modes, so both open
        // the same behaviour.
        EduFragmentAction codesAction = new EduFragmentAction(this, 0);
        ((MaterialCardView) binding.codesCard).setOnClickListener(new ActionClickListener(0, codesAction));
        ((TextView) binding.codesTitle).setOnClickListener(new ActionClickListener(1, codesAction));
        EduFragmentAction groupsAction = new EduFragmentAction(this, 1);
        ((MaterialCardView) binding.groupsCard).setOnClickListener(new ActionClickListener(0, groupsAction));
        ((TextView) binding.groupsTitle).setOnClickListener(new ActionClickListener(1, groupsAction));
        // With no codes, the whole codes section and its divider are hidden, and only the groups
        // remain.
        boolean empty = codes.isEmpty();
        if (empty) {
            ((MaterialCardView) binding.codesCard).setVisibility(View.GONE);
            ((TextView) binding.codesTitle).setVisibility(View.GONE);
            ((RecyclerView) binding.codesList).setVisibility(View.GONE);
            ((View) binding.codesDivider).setVisibility(View.GONE);
        } else {
            ((MaterialCardView) binding.codesCard).setVisibility(View.VISIBLE);
            ((RecyclerView) binding.codesList).setVisibility(View.VISIBLE);
            ((View) binding.codesDivider).setVisibility(View.VISIBLE);
            ArrayList list = models;
            // Models are built from codes only once; when the view is recreated, the cached models
            // just have their selection refreshed.
            if (list.isEmpty()) {
                Iterable iterable = codes;
                ArrayList created = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                for (Number number : (Iterable<Number>) iterable) {
                    int code = number.intValue();
                    Base base = Base.instance;
                    String name = AppSettings.getGradeName(code);
                    // Only the first word of the name is shown
                    if (StringsKt.contains((CharSequence) name, " ", false)) {
                        // Only the text before the first space is kept, so a name "A B" is shown
                        // as "A"; a name without a space is kept whole.
                        name = StringsKt.substringBefore(name, " ", name);
                    }
                    // Selection is taken from selectedCodes, so a code that was chosen earlier
                    // comes back marked.
                    boolean selected = selectedCodes.contains(code);
                    created.add(new EduModel(name, code, selected, false, 8, null));
                }
                list.addAll(created);
            } else {
                for (EduModel model : (ArrayList<EduModel>) list) {
                    model.setSelected(selectedCodes.contains(model.getCode()));
                }
            }
            // The adapter is created once with a horizontal layout manager; later calls keep it
            // and only notify it of changes.
            if (adapter == null) {
                adapter = new ContentAdapter(list, new EduFragmentCallback(this, 1), 1);
                RecyclerView codesList = (RecyclerView) binding.codesList;
                requireContext();
                codesList.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
                ((RecyclerView) binding.codesList).setAdapter(adapter);
            } else {
                for (EduModel model : (ArrayList<EduModel>) list) {
                    model.setSelected(selectedCodes.contains(model.getCode()));
                }
                ContentAdapter current = adapter;
                if (current != null) {
                    current.notifyDataSetChanged();
                }
            }
        }
        // The groups are built only after the code models exist, because rebuildGroups also
        // refreshes their flags.
        rebuildGroups();
        ((ImageView) binding.closeButton).setOnClickListener(new SharedClickListener(6, this));
    }

    @Override
    public final int getTheme() {
        return 2132082707;
    }

    /**
     * This first clears the loading state and resyncs selection on every code model, then rebuilds
     * the book groups from allItems. When there are no groups, it either shows the empty text or
     * dismisses the dialog.
     */
    public final void rebuildGroups() {
        for (EduModel model : (ArrayList<EduModel>) models) {
            model.setLoading(false);
            model.setSelected(selectedCodes.contains(model.getCode()));
        }
        ContentAdapter current = adapter;
        if (current != null) {
            current.notifyDataSetChanged();
        }
        LinkedHashMap map = new LinkedHashMap<>();
        for (ExamBook book : (ArrayList<ExamBook>) allItems) {
            String title = book.title;
            // Group key: title without trailing Latin, Arabic-Indic or Persian digits
            Pattern pattern = Pattern.compile("[0-9\\u0660-\\u0669\\u06f0-\\u06f9]+$");
            // Trailing Latin, Arabic-Indic or Persian digits are stripped and the rest is trimmed,
            // so "Math 12" and "Math" both land in group "Math".
            String stripped = pattern.matcher(title).replaceAll("");
            String key = StringUtils.trim(stripped).toString();
            // The LinkedHashMap keeps groups in the order their first book appeared; the final
            // ordering comes from the sort below.
            Object group = map.get(key);
            if (group == null) {
                group = new ArrayList<>();
                map.put(key, group);
            }
            ((List) group).add(book);
        }
        ArrayList groups = new ArrayList<>(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            List books = CollectionsKt.sortedWith((List) entry.getValue(), new SortOrderComparator(10));
            // A group is numbered when it has several books and a title differs from the key
            boolean numbered = false;
            // numbered becomes true only when some title differs from the key and the group has
            // more than one book. "Math 1" and "Math 2" are numbered; two books both titled "Math"
            // are not.
            for (Object item : books) {
                if (!PlanningAlarmUtils.areEqual(((ExamBook) item).title, key)) {
                    numbered = books.size() > 1;
                    break;
                }
            }
            // A lone book keeps its full title as the key, so "Physics 3" by itself is not shown
            // as "Physics".
            if (!numbered && books.size() == 1) {
                key = ((ExamBook) books.get(0)).title;
            }
            groups.add(new BookSection(Objects.requireNonNull(key), books, true, numbered));
        }
        SortKeys titleKey = new SortKeys(9);
        ChainedComparator byTitle = new ChainedComparator(1, titleKey);
        List sorted = CollectionsKt.sortedWith(groups, new ChainedComparator(0, byTitle));
        // When there are no groups, the empty text appears only if codes exist. With neither codes
        // nor groups, the dialog has nothing to show and dismisses itself.
        if (sorted.isEmpty()) {
            ((RecyclerView) binding.groupsList).setVisibility(View.GONE);
            ((TextView) binding.emptyText).setVisibility(codes.isEmpty() ? View.GONE : View.VISIBLE);
            if (codes.isEmpty()) {
                dismiss();
            }
            return;
        }
        ((TextView) binding.emptyText).setVisibility(View.GONE);
        ((RecyclerView) binding.groupsList).setVisibility(View.VISIBLE);
        RecyclerView groupsList = (RecyclerView) binding.groupsList;
        requireContext();
        // Unlike the codes list, the groups list is vertical, and it gets a new adapter on every
        // rebuild.
        groupsList.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        RecyclerView list = (RecyclerView) binding.groupsList;
        ItemActions actions = new ItemActions(9);
        EduFragmentCallback callback = new EduFragmentCallback(this, 0);
        list.setAdapter(new BookSelectionAdapter(sorted, actions, callback::invoke, true));
    }

    /**
     * The books of every section are flattened into a new list that replaces allItems. When the
     * fragment is not added, the rebuild is left to onViewCreated, which calls rebuildGroups
     * itself.
     */
    public final void setItems(List list) {
        ArrayList collected = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            CollectionsKt.addAll(collected, ((BookSection) iterator.next()).books);
        }
        allItems = new ArrayList<>(collected);
        if (isAdded()) {
            rebuildGroups();
        }
    }

    /** The close button: the choices are already applied as they are made, so the sheet just goes away. */
    public final void confirmSelection() {
        dismiss();
    }
}
