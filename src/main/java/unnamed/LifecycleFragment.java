/*
 * A fragment that owns one LifecycleStore. getHostActivity returns getActivity, which is null
 * before attach and after detach.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/** A headless fragment that keeps lifecycle callbacks for its activity in store. */
public class LifecycleFragment extends Fragment {
    public final LifecycleStore store = new LifecycleStore();

    /** The activity the fragment is attached to, or null. */
    public final Activity getHostActivity() {
        return getActivity();
    }
}
