/*
 * A Kotlin key selector for sorting book sections, taking and returning Object.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The sort key of a book section: the lowest grade (edu) among its books, so sections follow the
 * grades; a section without books goes last.
 */
public final class SectionOrderKey implements Function1<Object, Object> {

    public final boolean general;

    public SectionOrderKey(boolean general) {
        this.general = general;
    }

    @Override
    public Object invoke(Object item) {
        BookSection section = (BookSection) item;
        // With no books the loop never runs and MAX_VALUE is returned, which sorts after every
        // real grade.
        int min = Integer.MAX_VALUE;
        for (Object book : section.books) {
            // Example: books with edu 10, 7 and 12 give the key 7; every element must be an
            // ExamBook.
            min = Math.min(min, ((ExamBook) book).edu);
        }
        return min;
    }
}
