/*
 * One instance per kind lets the fragment's view model be built from its own store, extras and
 * factory. Nothing is cached, so each invoke asks the fragment again.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * Gives the dashboard's view model parts: kind 0 the store, 1 the default creation extras, 2 the
 * default factory.
 */
public final class DashboardFactory implements Function0<Object> {

    public final Fragment fragment;
    public final int kind;

    public DashboardFactory(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return fragment.getViewModelStore();
            case 1:
                return fragment.getDefaultViewModelCreationExtras();
            // Any kind other than 0 or 1 gives the factory.
            default:
                return fragment.getDefaultViewModelProviderFactory();
        }
    }
}
