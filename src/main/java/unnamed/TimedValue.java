/*
 * Serializable base whose subclasses supply a long from getTimeUs.
 */
package unnamed;

import java.io.Serializable;

public abstract class TimedValue implements Serializable {

  public abstract long getTimeUs();
}
