/*
 * Runnable that stores a holder, an index and a kind, and when run passes the index to one of two
 * callbacks on the holder's keyboardListener: y for kind 0, h for any other kind.
 */
package unnamed;

public final class IndexedCallbackTask implements Runnable {
    public final int kind;
    public final PresenterHolder target;
    public final int index;

    public IndexedCallbackTask(PresenterHolder adapter, int position, int buttonType) {
        this.kind = buttonType;
        this.target = adapter;
        this.index = position;
    }

    @Override
    public final void run() {
        int i = this.kind;
        int i2 = this.index;
        PresenterHolder holder = this.target;
        switch (i) {
            case 0:
                holder.keyboardListener.y(i2);
                return;
            default:
                holder.keyboardListener.h(i2);
                return;
        }
    }
}
