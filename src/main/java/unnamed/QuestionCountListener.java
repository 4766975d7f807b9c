package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument callback: Kotlin's Function1, invoke(value) giving back the result. */
public interface QuestionCountListener extends Function1<Object, Object> {
}
