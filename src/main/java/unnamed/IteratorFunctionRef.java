/*
 * Kotlin function reference of arity one that calls iterator() on an IterableSource; the shared
 * ITERATOR instance lets callers pass that method as a Function1 without creating a new object.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class IteratorFunctionRef extends FunctionReferenceImpl implements Function1 {

    public static final IteratorFunctionRef ITERATOR;

    static {
        ITERATOR = new IteratorFunctionRef(1, IterableSource.class, "iterator", "iterator()Ljava/util/Iterator;", 0);
    }

    public IteratorFunctionRef(int arity, Class owner, String name, String signature, int receiver) {
        super(arity, owner, name, signature, receiver);
    }

    @Override
    public final Object invoke(Object obj) {
        IterableSource iterableSource = (IterableSource) obj;
        // getClass throws NullPointerException for a null argument before iterator() is reached.
        iterableSource.getClass();
        return iterableSource.iterator();
    }
}
