package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Listens to a list's scrolling. */
public abstract class ScrollListenerBase extends RecyclerView.OnScrollListener {
}
