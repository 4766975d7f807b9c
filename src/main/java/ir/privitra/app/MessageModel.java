/*
 * Keeps a list of MessageModelItem. The Object-typed contains, indexOf, lastIndexOf and remove
 * return false or -1 for other types, and otherwise pass the cast value to typed overloads that
 * call ArrayList directly. size goes through getSize to super.size(), and removeAt and
 * removeItemAt remove by index and return the removed item.
 */
package ir.privitra.app;

import java.util.ArrayList;

/**
 * Model class for messages
 */
public final class MessageModel extends ArrayList<MessageModelItem> {
    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof MessageModelItem)) {
            return false;
        }
        // The cast makes the MessageModelItem overload the one chosen, and that overload calls
        // super, so there is no recursion.
        return contains((MessageModelItem) obj);
    }

    public int getSize() {
        return super.size();
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof MessageModelItem)) {
            return -1;
        }
        return indexOf((MessageModelItem) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof MessageModelItem)) {
            return -1;
        }
        return lastIndexOf((MessageModelItem) obj);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof MessageModelItem)) {
            return false;
        }
        return remove((MessageModelItem) obj);
    }

    public MessageModelItem removeAt(int i) {
        // Passing an int picks ArrayList.remove(int), which removes by position and returns the
        // removed element.
        return (MessageModelItem) remove(i);
    }

    @Override
    public final int size() {
        return getSize();
    }


    public boolean contains(MessageModelItem obj) {
        return super.contains(obj);
    }

    public int indexOf(MessageModelItem obj) {
        return super.indexOf(obj);
    }

    public int lastIndexOf(MessageModelItem obj) {
        return super.lastIndexOf(obj);
    }

    public boolean remove(MessageModelItem obj) {
        return super.remove(obj);
    }

    public final MessageModelItem removeItemAt(int i) {
        return removeAt(i);
    }
}
