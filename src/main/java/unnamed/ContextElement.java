/*
 * Subclasses supply the key that Element requires; the two fields are public, untyped and mutable,
 * and are set by whoever creates the element.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine context element that carries a thread-local value: while a coroutine holding it
 * runs, threadLocal is set to initialValue (ContextOperation's fold steps find and install it).
 */
public abstract class ContextElement implements CoroutineContext.Element {
    public ThreadLocal threadLocal;
    public Object initialValue;
}
