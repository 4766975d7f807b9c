/*
 * Clock that can also adjust times and report a position.
 */
package unnamed;

public interface TimeSource extends EventStore.Clock {

    long adjustTime(long paramLong);
    int getPosition();
    long getTimeMillis();

}
