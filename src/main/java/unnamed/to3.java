/*
 * A map whose first 16 keys are kept in sorted order in an ArrayList, found by binary search.
 * Larger keys spill into a TreeMap, overflowMap. putEntry evicts the 16th list entry into the
 * overflow when inserting into a full list, and removeAt pulls the smallest overflow entry back
 * into the list, so every list key stays below every overflow key. get, containsKey and remove
 * check the list first, then the overflow. Each write goes through ensureWritable, which calls
 * Guard.rejectWrite when locked is set.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class to3 extends AbstractMap {

    public static final int ZERO;
    /**
     * Sorted by key and never longer than 16 entries; create() starts it as the shared immutable
     * empty list.
     */
    public List entryList;
    /**
     * Holds the entries past the first 16. Once anything is added it is a TreeMap, because only
     * getOverflowEntriesMutable assigns a real map.
     */
    public Map overflowMap;
    public boolean locked;
    public volatile EntrySetView entrySetView;
    /**
     * A descending view of overflowMap, replaced together with it in getOverflowEntriesMutable.
     */
    public Map overflowEntriesDescending;

  public static to3 create() {
    to3 map = new to3();
    map.entryList = Collections.emptyList();
    map.overflowEntriesDescending = Collections.emptyMap();
    map.overflowMap = Collections.emptyMap();
    return map;
  }

  // Returns the index of the key, or -(insertion point + 1) when it is absent
  public final int binarySearch(Comparable key) {
    int low = 0;
    int high = entryList.size() - 1;

    // Fast path against the last entry. With keys [1, 3, 5], key 7 is greater than 5 and returns
    // -(2 + 2) = -4, that is insertion point 3, without any loop.
    if (high >= 0) {
      int cmp = key.compareTo(((SortedEntry) entryList.get(high)).key);
      if (cmp > 0) {
        return -(high + 2);
      } else if (cmp == 0) {
        return high;
      }
    }

    while (low <= high) {
      int mid = (low + high) / 2;
      int cmp = key.compareTo(((SortedEntry) entryList.get(mid)).key);

      if (cmp < 0) {
        high = mid - 1;
      } else if (cmp > 0) {
        low = mid + 1;
      } else {
        return mid;
      }
    }
    // With keys [1, 3, 5] and key 4, the loop ends with low = 2 and returns -3, so the insertion
    // point is 2.
    return -(low + 1);
  }

  /**
   * Guards every mutating method; a map with locked set hands the write to Guard.rejectWrite.
   */
  public final void ensureWritable() {
    if (!locked) {
      return;
    }
    Guard.rejectWrite();
  }

  public final Map.Entry entryAt(int index) {
    return (Map.Entry) entryList.get(index);
  }

  @Override
  public final void clear() {
    ensureWritable();
    // Empty collections are skipped; they may still be the immutable empties set by create().
    if (!entryList.isEmpty()) {
      entryList.clear();
    }
    if (!overflowMap.isEmpty()) {
      overflowMap.clear();
    }
  }

  @Override
  public final boolean containsKey(Object key) {
    // Keys are cast to Comparable, so a key that is not Comparable throws ClassCastException.
    Comparable<?> comparableKey = (Comparable<?>) key;
    return binarySearch(comparableKey) >= 0 || overflowMap.containsKey(comparableKey);
  }

  public final Set getOverflowEntries() {
    if (overflowMap.isEmpty()) {
      return Collections.emptySet();
    }
    return overflowMap.entrySet();
  }

  /**
   * The first time the overflow is needed, the empty placeholder is swapped for a TreeMap. Sorted
   * order is what lets removeAt take the smallest overflow key.
   */
  public final SortedMap getOverflowEntriesMutable() {
    ensureWritable();
    if (overflowMap.isEmpty() && !(overflowMap instanceof TreeMap)) {
      overflowMap = new TreeMap();
      overflowEntriesDescending = ((TreeMap) overflowMap).descendingMap();
    }
    return (SortedMap) overflowMap;
  }

  @Override
  public final Set entrySet() {
    if (entrySetView == null) {
      // Created on first request and reused afterwards.
      entrySetView = new EntrySetView(this, 2);
    }
    return entrySetView;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof to3)) {
      return super.equals(obj);
    }
    to3 other = (to3) obj;
    int size = size();
    if (size != other.size()) {
      return false;
    }
    int entryListSize = entryList.size();
    // When the split between list and overflow differs, the two maps are compared as entry sets.
    if (entryListSize != other.entryList.size()) {
      return ((AbstractSet) entrySet()).equals(other.entrySet());
    }
    // With the same split, both lists are sorted, so matching positions must hold equal entries.
    for (int i = 0; i < entryListSize; ++i) {
      if (!entryAt(i).equals(other.entryAt(i))) {
        return false;
      }
    }
    // The overflow maps are compared only when entries exist beyond the list.
    if (entryListSize != size) {
      return overflowMap.equals(other.overflowMap);
    }
    return true;
  }

  /**
   * Returns the previous value when the key exists, and null for a new key.
   */
  public final Object putEntry(Comparable key, Object value) {
    ensureWritable();
    int index = binarySearch(key);
    if (index >= 0) {
      return ((SortedEntry) entryList.get(index)).setValue(value);
    }
    ensureWritable();
    // The immutable empty list is replaced by an ArrayList sized for the 16-entry limit.
    if (entryList.isEmpty() && !(entryList instanceof ArrayList)) {
      entryList = new ArrayList(16);
    }
    int insertionPoint = -(index + 1);
    // An insertion point of 16 or more means the key is larger than all 16 list keys, so it goes
    // straight to the overflow.
    if (insertionPoint >= 16) {
      return getOverflowEntriesMutable().put(key, value);
    }
    // In a full list the new key sorts before the last entry, so that last entry moves to the
    // overflow, which keeps list keys below overflow keys.
    if (entryList.size() == 16) {
      SortedEntry last = (SortedEntry) entryList.remove(15);
      getOverflowEntriesMutable().put(last.key, last.value);
    }
    entryList.add(insertionPoint, new SortedEntry(this, key, value));
    return null;
  }

  @Override
  public final Object get(Object key) {
    Comparable<?> comparableKey = (Comparable<?>) key;
    int index = binarySearch(comparableKey);
    if (index >= 0) {
      return ((SortedEntry) entryList.get(index)).value;
    }
    return overflowMap.get(comparableKey);
  }

  /**
   * Removes the entry at index. If the overflow is non-empty, its smallest entry is appended at
   * the end of the list, since it is larger than every key left there.
   */
  public final Object removeAt(int index) {
    ensureWritable();
    Object removed = ((SortedEntry) entryList.remove(index)).value;
    if (!overflowMap.isEmpty()) {
      Iterator iterator = getOverflowEntriesMutable().entrySet().iterator();
      Map.Entry entry = (Map.Entry) iterator.next();
      entryList.add(new SortedEntry(this, (Comparable) entry.getKey(), entry.getValue()));
      iterator.remove();
    }
    return removed;
  }

  @Override
  public final int hashCode() {
    int h = 0;
    for (int i = 0, size = entryList.size(); i < size; i++) {
      h += ((SortedEntry) entryList.get(i)).hashCode();
    }
    // The list part sums each entry's hash, and the overflow adds its own map hash.
    if (overflowMap.size() > 0) {
      h += overflowMap.hashCode();
    }
    return h;
  }

  @Override
  public final Object put(Object key, Object value) {
    return putEntry((Comparable) key, value);
  }

  @Override
  public final Object remove(Object key) {
    ensureWritable();
    Comparable<?> comparableKey = (Comparable<?>) key;
    int index = binarySearch(comparableKey);
    if (index >= 0) {
      return removeAt(index);
    }
    if (overflowMap.isEmpty()) {
      return null;
    }
    return overflowMap.remove(comparableKey);
  }

  @Override
  public final int size() {
    // The total is the list size plus the overflow size.
    return entryList.size() + overflowMap.size();
  }

  static {
  	ZERO = 0;
  }

}
