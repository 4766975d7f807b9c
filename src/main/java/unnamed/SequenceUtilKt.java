/*
 * Static helpers that build lazy sequences from an iterator or a seed value and drain them into a
 * first element, a joined string or a list.
 */
package unnamed;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SequenceUtilKt extends ComponentBase {
    public static IterableSource asSequence(Iterator iterator) {
        iterator.getClass();
        return new IterableSequence(new IndexedIterable(1, iterator));
    }

    public static Object firstOrNull(FilterSequence filterSequence) {
        SequenceIterator sequenceIterator = new SequenceIterator(filterSequence);
        if (sequenceIterator.hasNext()) {
            return sequenceIterator.next();
        }
        return null;
    }

    public static IterableSource generateSequence(Object obj, QuestionCountListener questionCountListener) {
        // A null seed yields EmptySequence.INSTANCE rather than a sequence that starts with null.
        if (obj == null) {
            return EmptySequence.INSTANCE;
        }
        return new IterableHolder(new ValueProducer(21, obj), questionCountListener);
    }

    public static String joinToString(IterableSource iterableSource, String str) {
        try {
            iterableSource.getClass();
            StringBuilder sb = new StringBuilder();
            int i = 0;
            ((Appendable) sb).append((CharSequence) "");
            Iterator it = iterableSource.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                i++;
                // No prefix or suffix is added; the separator goes before every element after the
                // first, so a, b, c with ", " gives "a, b, c", and an empty source gives "".
                if (i > 1) {
                    ((Appendable) sb).append((CharSequence) str);
                }
                StringsKt.appendElement(sb, next, null);
            }
            ((Appendable) sb).append((CharSequence) "");
            return sb.toString();
        } catch (Throwable th) {
            // Any throwable, checked or not, is rethrown unchanged through rethrow.
            throw rethrow(th);
        }
    }

    public static FilterSequence distinctBy(IterableSource iterableSource, QuestionCountListener questionCountListener) {
        return new FilterSequence(new TransformingSequence(iterableSource, questionCountListener, 1), false, new LimitPredicate(3));
    }

    public static List toList(IterableSource iterableSource) {
        Iterator it = iterableSource.iterator();
        // An empty source returns the shared EmptyList and one element returns a singleton list;
        // only two or more elements allocate a new ArrayList.
        if (!it.hasNext()) {
            return EmptyList.INSTANCE;
        }
        Object next = it.next();
        if (it.hasNext()) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(next);
            do {
                arrayList.add(it.next());
            } while (it.hasNext());
            return arrayList;
        }
        return SingletonUtils.singletonList(next);
    }

    /**
     * Throws th as is; the cast to T is unchecked under erasure, so checked exceptions escape
     * without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
