/*
 * Configures an lu0 with a pool size and supplies its parts. createWorkers returns two workers: an
 * a60 and an ExecutorConverterFactory bound to the given executor. createListeners returns one
 * sq(1).
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

final public class ExecutorPipelineConfig extends lu0 {

    public ExecutorPipelineConfig(int poolSize) {
        super(poolSize);
    }

    @Override
    public final List createWorkers(Executor executor) {
        // The list order is the order in which the workers are handed back to lu0.
        return Arrays.asList(
                new a60(),
                new ExecutorConverterFactory(executor)
        );
    }

    @Override
    public final List createListeners() {
        return Collections.singletonList(new sq(1));
    }
}
