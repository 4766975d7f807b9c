/*
 * Adapts a bound function reference for the book lists. Invoking it with a book calls
 * onBookSelected on the PlanningFragment held as the receiver. The kind given to the constructor
 * is only stored on the instance.
 */
package unnamed;

import ir.privitra.app.model.res.Book;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to PlanningFragment's book selection, given to the book lists (kinds 7 and 8:
 * the general books and the other books).
 */
public final class BookSelectReference extends FunctionReferenceImpl implements EduRequestListener {
    public final int kind;

    public BookSelectReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object book) {
        ((PlanningFragment) this.receiver).onBookSelected((Book) book);
        return Unit.INSTANCE;
    }
}
