/*
 * Wraps another okio `Sink` and passes timeout, close and flush straight to it. Subclasses supply
 * `write` and may override close and flush to act before or after the delegate.
 */
package unnamed;

import okio.Sink;
import okio.Timeout;
import java.io.IOException;

public abstract class ForwardingSink implements Sink {
   public final Sink delegate;

   @Override
   public final Timeout timeout() {
      return this.delegate.timeout();
   }

   @Override
   public void close() throws IOException {
      this.delegate.close();
   }

   @Override
   public void flush() throws IOException {
      this.delegate.flush();
   }

   @Override
   public final String toString() {
      // Prints as the subclass's simple name wrapping the delegate.
      return new StringBuilder(this.getClass().getSimpleName()).append('(').append(this.delegate).append(')').toString();
   }

   public ForwardingSink(Sink delegate) {
      delegate.getClass();
      this.delegate = delegate;
   }
}
