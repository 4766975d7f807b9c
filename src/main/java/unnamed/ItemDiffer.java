/*
 * Wraps AsyncListDiffer in a config built from a holder's two values, and mirrors each committed
 * list into currentList.
 */
package unnamed;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A list differ (androidx's AsyncListDiffer) whose list in effect is kept in currentList. The
 * config names the diffing executor (primary) and the item callback (secondary).
 */
public final class ItemDiffer extends AsyncListDiffer {
    public List currentList = Collections.emptyList();

    public ItemDiffer(ListUpdateCallback updateCallback, DispatchHolder config) {
        // primary must be an Executor and secondary a DiffUtil.ItemCallback, or the casts throw.
        super(updateCallback, new AsyncDifferConfig.Builder((DiffUtil.ItemCallback) config.secondary)
                .setBackgroundThreadExecutor((Executor) config.primary).build());
        // The listener runs after each list is committed, so currentList holds the list in effect,
        // never one still being diffed. Before the first submit it is the empty list.
        addListListener((previousList, newList) -> this.currentList = newList);
    }
}
