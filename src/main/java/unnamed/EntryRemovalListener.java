/*
 * EntryIterator implements this so its cursors can step off an entry before that entry's links are
 * cut.
 */
package unnamed;

/** Told, while the map is still linked, that an entry is about to leave an EntryChainMap. */
public interface EntryRemovalListener {
    void onEntryRemoved(ChainEntry entry);
}
