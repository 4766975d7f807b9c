/*
 * Declares an action mode's operations as abstract methods left entirely to subclasses. Its one
 * field, k, is public and mutable.
 */
package unnamed;

import android.view.MenuInflater;
import android.view.View;

/**
 * An action mode (a contextual bar that temporarily takes the place of the app bar):
 * a finish, b custom view, c menu, d menu inflater, e subtitle, f title, g invalidate (prepare the
 * menu again), h whether the title is optional, i set custom view, j/k set subtitle (resource or
 * text), l/m set title (resource or text), n hint that the title is optional (kept in k).
 */
public abstract class d4 {
    public boolean k;

    public abstract void a();

    public abstract View b();

    public abstract mc2 c();

    public abstract MenuInflater d();

    public abstract CharSequence e();

    public abstract CharSequence f();

    public abstract void g();

    public abstract boolean h();

    public abstract void i(View view);

    public abstract void j(int resId);

    public abstract void k(CharSequence subtitle);

    public abstract void l(int resId);

    public abstract void m(CharSequence title);

    public abstract void n(boolean titleOptional);
}
