/*
 * Carries a sink failure's cause together with the video format in force when it failed.
 */
package unnamed;

/**
 * A video sink failed; format is the format of the video at the time.
 */
public final class ya4 extends Exception {
    public final va1 format;

    public ya4(Throwable cause, va1 format) {
        super(cause);
        this.format = format;
    }
}
