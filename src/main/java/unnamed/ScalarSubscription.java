/*
 * Subscription that delivers one value to one subscriber, keeping state in the AtomicInteger: 0
 * means not yet delivered, 1 means delivered or cleared, and 2 means cancelled. In push mode
 * request emits the value, then completes unless cancelled meanwhile; in fused mode poll hands the
 * value out once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ScalarSubscription extends AtomicInteger implements FusedSubscription {
   public final Subscriber subscriber;
   public final Object value;

   public ScalarSubscription(Subscriber subscriber, Object value) {
       super();
       this.subscriber = subscriber;
       this.value = value;
   }

   @Override
   public final void cancel() {
       lazySet(2);
   }

   @Override
   public final void clear() {
       lazySet(1);
   }

   @Override
   public final boolean isEmpty() {
       // Empty as soon as the state leaves 0, that is after poll, clear or cancel.
       return get() != 0;
   }

   @Override
   public final boolean offer(Object element) {
       throw new UnsupportedOperationException("Should not be called!");
   }

   @Override
   public final Object poll() {
       if (get() == 0) {
           lazySet(1);
           return this.value;
       }
       return null;
   }

   @Override
   public final void request(long n) {
       // compareAndSet from 0 allows at most one emission even when requests race, and an invalid
       // n emits nothing.
       if (RequestValidator.isValid(n) && compareAndSet(0, 1)) {
           Object obj = this.value;
           Subscriber subscriber = this.subscriber;
           subscriber.onNext(obj);
           // A cancel during onNext suppresses onComplete.
           if (get() != 2) {
               subscriber.onComplete();
           }
       }
   }

   @Override
   public final int requestFusion(int i) {
       // Keeps only bit 1 of the requested mask, so 3 yields 1 and 2 yields 0.
       return i & 1;
   }
}
