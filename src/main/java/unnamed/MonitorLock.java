package unnamed;

/** An object used only as a monitor, so that entering it waits for the thread that holds it. */
public final class MonitorLock {
}
