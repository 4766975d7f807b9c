/*
 * Action mode tied to a jg4 presenter. It owns an mc2 menu whose n field points back here, sends
 * title, subtitle and custom view to the presenter's ActionBarContextView, and passes menu events
 * to the ib callback. a and g act only while the presenter's i field holds this mode, and a
 * finishes the mode and clears that link.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ToolbarActionMode extends d4 implements kc2 {
    public final Context context;

    public ib callback;

    public WeakReference customViewRef;

    public final mc2 menu;

    public final jg4 presenter;

    public ToolbarActionMode(jg4 actionBarPresenter, Context context, ib callback) {
        this.presenter = actionBarPresenter;
        this.context = context;
        this.callback = callback;
        mc2 menuBuilder = new mc2(context);
        menuBuilder.u = 1;
        this.menu = menuBuilder;
        menuBuilder.n = this;
    }

    @Override
    public final void a() {
        jg4 actionBarPresenter = this.presenter;
        // Finishing is ignored unless this mode is still the one in the presenter's i field.
        if (actionBarPresenter.i != this) {
            return;
        }
        // When the presenter's p flag is set, the mode and its callback are stored in j and k
        // instead of calling m on the callback right away.
        if (!actionBarPresenter.p) {
            this.callback.m(this);
        } else {
            actionBarPresenter.j = this;
            actionBarPresenter.k = this.callback;
        }
        // Dropping the callback makes later p calls return false and later F calls return early.
        this.callback = null;
        actionBarPresenter.a(false);
        ActionBarContextView actionBarContextView = actionBarPresenter.f;
        if (actionBarContextView != null) {
            actionBarContextView.closeMode();
        }
        actionBarPresenter.c.setHideOnContentScrollEnabled(actionBarPresenter.u);
        // Clearing i last makes any later a or g call on this mode a no-op.
        actionBarPresenter.i = null;
    }

    @Override
    public final View b() {
        // Only a weak reference is kept, so this returns null when no view was set or the view has
        // been collected.
        Reference reference = this.customViewRef;
        if (reference != null) {
            return (View) reference.get();
        }
        return null;
    }

    @Override
    public final mc2 c() {
        return this.menu;
    }

    @Override
    public final MenuInflater d() {
        return new mv3(this.context);
    }

    @Override
    public final CharSequence e() {
        return this.presenter.f.getSubtitle();
    }

    @Override
    public final CharSequence f() {
        return this.presenter.f.getTitle();
    }

    @Override
    public final void g() {
        if (this.presenter.i != this) {
            return;
        }
        mc2 menuBuilder = this.menu;
        // w and v bracket the callback's o call, and finally ensures v runs even if o throws.
        menuBuilder.w();
        try {
            this.callback.o(this, menuBuilder);
        } finally {
            menuBuilder.v();
        }
    }

    @Override
    public final boolean h() {
        return this.presenter.f.isTitleOptional();
    }

    @Override
    public final boolean p(mc2 menuBuilder, MenuItem menuItem) {
        ib modeCallback = this.callback;
        if (modeCallback != null) {
            // Item clicks go through the callback's k field as a jd3; with no callback the click
            // reports false.
            return ((jd3) modeCallback.k).h(this, menuItem);
        }
        return false;
    }

    @Override
    public final void F(mc2 menuBuilder) {
        // After the mode finishes, the callback is null and nothing happens.
        if (this.callback == null) {
            return;
        }
        g();
        ActionBarContextView actionModeHost = this.presenter.f;
        if (actionModeHost != null) {
            actionModeHost.showOverflowMenu();
        }
    }

    @Override
    public final void i(View view) {
        this.presenter.f.setCustomView(view);
        this.customViewRef = new WeakReference(view);
    }

    @Override
    public final void k(CharSequence charSequence) {
        this.presenter.f.setSubtitle(charSequence);
    }

    @Override
    public final void j(int i) {
        // j and l look up a string resource through the presenter's a field, then reuse k and m.
        k(this.presenter.a.getResources().getString(i));
    }

    @Override
    public final void l(int i) {
        m(this.presenter.a.getResources().getString(i));
    }

    @Override
    public final void m(CharSequence charSequence) {
        this.presenter.f.setTitle(charSequence);
    }

    @Override
    public final void n(boolean z) {
        // The flag is kept in the inherited k field and is also passed to the context view.
        this.k = z;
        this.presenter.f.setTitleOptional(z);
    }
}
