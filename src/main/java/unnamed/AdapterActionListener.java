/*
 * Click handler that calls the adapter's listener as a no-argument Kotlin function. kind is stored
 * but does not change what happens.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * kind 0: the renew button of a subscription row runs the adapter's action.
 */
public final class AdapterActionListener implements View.OnClickListener {
    public final int kind;
    public final ContentAdapter adapter;

    public AdapterActionListener(int kind, ContentAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        ((Function0) this.adapter.listener).invoke();
    }
}
