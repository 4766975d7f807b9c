/*
 * Immutable record that pairs a fragment's who id with the request code of its launch.
 */
package unnamed;

/** A launch for a result: the fragment that asked (by its who id) and its request code. */
public final class LaunchRecord {
    public final String who;
    public final int requestCode;

    public LaunchRecord(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
