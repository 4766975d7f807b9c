/*
 * Inflates fragment_planning and wraps its root in a ConfigBuilder2 binding. When the view is
 * destroyed, it cancels every call registered in the shared CallRegistry under this fragment's
 * page key.
 */
package ir.privitra.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.Logger2;
import unnamed.KeyProvider;
import unnamed.AppContainer;
import unnamed.BaseFragment;
import unnamed.PlanningAlarmUtils;
import unnamed.LazyValue;
import unnamed.ConfigBuilder2;

public final class PlanningFragment extends BaseFragment {
    public ConfigBuilder2 binding;

    public final LazyValue pageKey;

    public PlanningFragment() {
        KeyProvider keyProvider = new KeyProvider(17, this);
        // The key is computed on first getValue() and then reused, so registration and
        // cancellation see the same string.
        pageKey = new LazyValue(keyProvider);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container) {
        inflater.getClass();
        View rootView =
                inflater.inflate(
                        R.layout.fragment_planning,
                        container,
                        false);
        // A null root is logged and null is returned, which leaves binding unset.
        if (rootView != null) {
            this.binding = new ConfigBuilder2((ConstraintLayout) rootView);
            return rootView;
        } else {
            Logger2.error("rootView");
            return null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MainActivity activity = MainActivity.instance;
        // Cancelling by page key stops pending calls tied to this page once its view is gone.
        AppContainer.getCallRegistry().cancel((String) this.pageKey.getValue());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        // Requires onCreateView to have set binding; otherwise it fails here, and throw null
        // raises a NullPointerException if the helper returns.
        if (binding == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            throw null;
        }
    }

}
