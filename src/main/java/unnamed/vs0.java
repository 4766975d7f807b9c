/*
 * Immutable event carrying one integer kind; no other kinds are interpreted here.
 */
package unnamed;

/** An event of the audio output for its listeners, told apart by kind (7: more data wanted, 8: presentation ended). */
public final class vs0 {
    public final int kind;

    public vs0(int kind) {
        this.kind = kind;
    }
}
