package unnamed;

import kotlin.jvm.functions.Function1;

/** A function of the chart's model giving a value, such as how many lines an axis gets. */
public interface ValueFunction extends Function1 {
}
