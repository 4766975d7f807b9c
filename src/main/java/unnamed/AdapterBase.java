package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the app's list adapters; every one binds into a ViewHolderBase. */
public abstract class AdapterBase extends RecyclerView.Adapter<ViewHolderBase> {
}
