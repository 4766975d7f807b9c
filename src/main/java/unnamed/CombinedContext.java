/*
 * Immutable linked list of coroutine context elements. Each node holds one element plus the
 * context to its left, which is either another node or a single element. get walks leftward until
 * an element matches the key, and minusKey rebuilds only the part of the chain that changes. fold
 * visits the leftmost element first, and plus folds an added context into this one through
 * ContextOperation. Two chains are equal when they have the same length and every element of one
 * is found by key in the other.
 */
package unnamed;

import java.io.Serializable;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CombinedContext implements CoroutineContext, Serializable {
    public final CoroutineContext left;
    public final Element element;

    public CombinedContext(Element element, CoroutineContext left) {
        this.left = left;
        this.element = element;
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        // If the newest element owns the key, removing it just returns the left side unchanged.
        if (this.element.get(key) != null) {
            return this.left;
        } else {
            CoroutineContext newLeft = this.left.minusKey(key);
            // An unchanged left keeps this node, and a left reduced to empty collapses the node to
            // its element alone. Otherwise a new node is built over the shorter left.
            return newLeft == this.left ? this : (newLeft == EmptyCoroutineContext.INSTANCE ? this.element : new CombinedContext(this.element, newLeft));
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CombinedContext)) {
            return false;
        }
        CombinedContext other = (CombinedContext) o;

        // Each chain holds at least two elements; count the nested ones on the left.
        int otherSize = 2;
        CombinedContext otherNode = other;
        while (otherNode.left instanceof CombinedContext) {
            otherNode = (CombinedContext) otherNode.left;
            otherSize++;
        }
        int thisSize = 2;
        CombinedContext thisNode = this;
        while (thisNode.left instanceof CombinedContext) {
            thisNode = (CombinedContext) thisNode.left;
            thisSize++;
        }
        if (otherSize != thisSize) {
            return false;
        }

        // Every element of this chain must be found in the other one.
        CombinedContext node = this;
        while (true) {
            Element current = node.element;
            // get looks each key up in the other chain, so element order does not matter: [A, B]
            // equals [B, A].
            if (!PlanningAlarmUtils.safeEquals(other.get(current.getKey()), current)) {
                return false;
            }
            CoroutineContext next = node.left;
            if (!(next instanceof CombinedContext)) {
                Element last = (Element) next;
                return PlanningAlarmUtils.safeEquals(other.get(last.getKey()), last);
            }
            node = (CombinedContext) next;
        }
    }

    /**
     * The hash is the sum of the element hashes along the chain, so it is also independent of
     * order.
     */
    @Override
    public final int hashCode() { return this.left.hashCode() + this.element.hashCode(); }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        if (context == EmptyCoroutineContext.INSTANCE) {
            return this;
        }
        // An empty context returns this as is. Otherwise each element of the context is folded in,
        // with this as the starting value.
        return (CoroutineContext) context.fold(this, new ContextOperation(1));
    }

    @Override
    public final Element get(Key key) {
        CombinedContext cur = this;

        while (true) {
            Element found = cur.element.get(key);
            if (found != null) {
                return found;
            }

            CoroutineContext next = cur.left;
            if (!(next instanceof CombinedContext)) {
                // The leftmost node's left is a plain element, and that element's own get ends the
                // search with a match or null.
                return next.get(key);
            }

            cur = (CombinedContext) next;
        }
    }

    @Override
    public final String toString() {
        return "[" + (String) this.fold("", new ContextOperation(0)) + "]";
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // Recurses into left first, so the operation sees the elements from oldest to newest;
        // toString relies on this to list them in that order.
        return operation.invoke(this.left.fold(initial, operation), this.element);
    }
}
