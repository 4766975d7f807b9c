/*
 * invoke returns a boxed Boolean that is true only for null; for example, invoke(null) gives TRUE
 * and invoke("a") gives FALSE.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function chosen by its tag: 3 tells whether the value is null (the test a
 * sequence's filterNotNull drops elements by).
 */
public final class TaggedFunction implements Function1<Object, Object> {
    public final int tag;

    public TaggedFunction(int tag) {
        this.tag = tag;
    }

    @Override
    public Object invoke(Object value) {
        return Boolean.valueOf(value == null);
    }
}
