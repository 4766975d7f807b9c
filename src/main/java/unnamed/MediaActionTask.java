/*
 * Runnable that performs one holder action chosen by code: 0 start, 1 pause, 2 dispose the holder,
 * 3 flush, and any other value release.
 */
package unnamed;

public final class MediaActionTask implements Runnable {
    public final int action;
    public final PresenterHolder holder;

    public MediaActionTask(PresenterHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                holder.presenter.start();
                break;
            }
            case 1: {
                holder.presenter.pause();
                break;
            }
            case 2: {
                holder.dispose();
                break;
            }
            case 3: {
                holder.presenter.flush();
                break;
            }
            // Release is the fallback, so codes outside 0 to 3 also release the presenter.
            default: {
                holder.presenter.release();
                break;
            }
        }
    }
}
