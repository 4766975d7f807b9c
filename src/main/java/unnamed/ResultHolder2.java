package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of the word lessons pager, in the order they were added: each a fragment class with
 * its title and icon. The pager makes a new fragment of the class for a page when it needs one.
 */
public final class ResultHolder2 extends FragmentStateAdapter {
    public final List<Class<? extends Fragment>> pages = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();
    public final List<Integer> icons = new ArrayList<>();

    public ResultHolder2(FragmentActivity activity) {
        super(activity);
    }

    public final void addTab(Class<? extends Fragment> page, String title, int icon) {
        this.pages.add(page);
        this.titles.add(title);
        this.icons.add(icon);
        notifyItemInserted(this.pages.size() - 1);
    }

    public final String getTitle(int position) {
        return this.titles.get(position);
    }

    public final int getIcon(int position) {
        return this.icons.get(position);
    }

    @Override
    public int getItemCount() {
        return this.pages.size();
    }

    @Override
    public Fragment createFragment(int position) {
        try {
            return this.pages.get(position).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the page " + this.pages.get(position).getName(), e);
        }
    }

    /** Where it keeps a wake lock (RunnableTask kind 23): the lock, while one is held. */
    public Object wakeLock;
}
