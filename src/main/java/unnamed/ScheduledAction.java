package unnamed;

/**
 * An action scheduled to run on a serial executor after a delay; its text names it in logs.
 */
public interface ScheduledAction extends Runnable {
}
