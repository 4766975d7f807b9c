/*
 * Walks every value of a MultiValueMap by chaining the iterators of its value collections one
 * after another. remove works on the collection in use, keeps the map's totalSize in step and
 * drops a key's entry once its collection is empty.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Goes through the values of a MultiValueMap, key after key; remove() drops the last value given. */
public final class MultiValueIterator implements Iterator {
    public final MultiValueMap owner;
    /**
     * Iterates the map's value collections, and removing through it removes that key's entry from
     * the map itself.
     */
    private final Iterator<Collection> keyIterator;
    private Collection current;
    /**
     * Starts empty, so the first call to next moves on to the first collection.
     */
    private Iterator valueIterator = Collections.emptyIterator();

    public MultiValueIterator(MultiValueMap owner) {
        this.owner = owner;
        this.keyIterator = owner.map.values().iterator();
    }

    @Override
    public boolean hasNext() {
        // True while another collection remains or the current one still has values.
        return this.keyIterator.hasNext() || this.valueIterator.hasNext();
    }

    @Override
    public Object next() {
        // When the current collection is used up, next steps to the following collection, and with
        // none left it throws NoSuchElementException.
        if (!this.valueIterator.hasNext()) {
            if (!this.keyIterator.hasNext()) {
                throw new NoSuchElementException();
            }
            this.current = this.keyIterator.next();
            this.valueIterator = this.current.iterator();
        }
        return this.valueIterator.next();
    }

    @Override
    public void remove() {
        // Removes the value last returned from its collection; before any call to next, the empty
        // starting iterator throws IllegalStateException.
        this.valueIterator.remove();
        // totalSize is kept by hand, so every removal has to lower it here.
        this.owner.totalSize--;
        // A key left without values goes away with its last value.
        if (this.current.isEmpty()) {
            // For example, with a key whose only value is x, next returns x, remove empties its
            // collection, and the key's entry leaves the map.
            this.keyIterator.remove();
        }
    }
}
