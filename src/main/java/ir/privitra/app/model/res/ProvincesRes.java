/*
 * A list of MyItem whose Object-typed overrides reject other types early and then forward to
 * MyItem-typed overloads, which call ArrayList's own methods. size goes through getSize to
 * super.size(), and removeAtIndex goes through removeAt to the index-based remove(int).
 */
package ir.privitra.app.model.res;

import ir.privitra.app.MyItem;

import java.util.ArrayList;

public final class ProvincesRes extends ArrayList<MyItem> {
    @Override
    public final boolean contains(Object obj) {
        // A non-MyItem argument, including null, returns false without searching, so
        // contains(null) is false even when a null element was added.
        if (!(obj instanceof MyItem)) {
            return false;
        }
        // The cast makes overload resolution pick contains(MyItem), so this call does not recurse
        // into itself.
        return contains((MyItem) obj);
    }

    public int getSize() {
        return super.size();
    }

    @Override
    public final int indexOf(Object obj) {
        // As with contains, null or a foreign type yields -1 straight away.
        if (!(obj instanceof MyItem)) {
            return -1;
        }
        return indexOf((MyItem) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof MyItem)) {
            return -1;
        }
        return lastIndexOf((MyItem) obj);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof MyItem)) {
            return false;
        }
        return remove((MyItem) obj);
    }

    /**
     * The int argument selects ArrayList's remove(int), which removes by position and returns the
     * removed element, not remove(MyItem).
     */
    public MyItem removeAt(int i) {
        return remove(i);
    }

    @Override
    public final int size() {
        return getSize();
    }

    public boolean contains(MyItem myItem) {
        return super.contains((Object) myItem);
    }

    public int indexOf(MyItem myItem) {
        return super.indexOf((Object) myItem);
    }

    public int lastIndexOf(MyItem myItem) {
        return super.lastIndexOf((Object) myItem);
    }

    public boolean remove(MyItem myItem) {
        return super.remove((Object) myItem);
    }

    public final MyItem removeAtIndex(int i) {
        return removeAt(i);
    }
}
