/*
 * A QuestionCountListener whose invoke returns true for a null element and false otherwise.
 */
package unnamed;

/**
 * A test on one element chosen by kind; kind 3 tells whether the element is null (with
 * sendWhen false a filter keeps only the non-null ones).
 */
public final class LimitPredicate implements QuestionCountListener {
    public final int kind;

    public LimitPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object element) {
        // Returned boxed, as the Object return type requires.
        return Boolean.valueOf(element == null);
    }
}
