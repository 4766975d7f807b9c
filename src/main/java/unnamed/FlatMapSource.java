/*
 * Subscribes the given subscriber to the publisher that mapper makes from the stored value;
 * exceptions from mapper or zd.R go to ew0.b. When that publisher is also Callable, its call
 * result is handed to subscriber.h in a ScalarSubscription instead of subscribing. In that case a
 * null result goes to ew0.a, and a thrown one goes to ky.D and then ew0.b.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class FlatMapSource extends f81 {
    public final Object value;
    public final xe1 mapper;

    public FlatMapSource(Object value, xe1 flatMapFunction) {
        this.value = value;
        this.mapper = flatMapFunction;
    }

    @Override
    public final void e(t91 subscriber) {
        a33 publisher;
        try {
            Object apply = mapper.apply(value);
            zd.R(apply, "The mapper returned a null Publisher");
            publisher = (a33) apply;
        } catch (Throwable error) {
            ew0.b(error, subscriber);
            return;
        }
        if (publisher instanceof Callable) {
            Object call;
            try {
                call = ((Callable) publisher).call();
            } catch (Throwable callError) {
                ky.D(callError);
                ew0.b(callError, subscriber);
                return;
            }
            if (call == null) {
                ew0.a(subscriber);
                return;
            }
            subscriber.h(new ScalarSubscription(subscriber, call));
            return;
        }
        publisher.a(subscriber);
    }
}
