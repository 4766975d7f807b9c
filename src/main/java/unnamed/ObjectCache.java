/*
 * Keeps a HashMap index beside the inherited chain, so lookups hit the map directly while removal
 * updates both the chain and the map.
 */
package unnamed;

import java.util.HashMap;

public final class ObjectCache extends EntryChainMap {
    public final HashMap entries;

    public ObjectCache() {
        this.entries = new HashMap();
    }

    @Override
    public final ChainEntry findEntry(Object obj) {
        return (ChainEntry) this.entries.get(obj);
    }

    @Override
    public final Object removeEntry(Object obj) {
        Object remove = super.removeEntry(obj);
        this.entries.remove(obj);
        return remove;
    }
}
