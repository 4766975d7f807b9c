/*
 * Supplies a key as a Kotlin Function0, built by HashUtils.withPrefix from the owner's hash code.
 */
package unnamed;

import ir.privitra.app.PlanningFragment;

import kotlin.jvm.functions.Function0;

/**
 * Makes a screen's key for the calls it tracks, chosen by kind; kind 17 is the planning page's
 * key, "PlanningFragment-" and the fragment's hash code.
 */
public final class KeyProvider implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public KeyProvider(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // owner must be a PlanningFragment for every kind; any other type fails the cast with
        // ClassCastException.
        return HashUtils.withPrefix(((PlanningFragment) this.owner).hashCode(), "PlanningFragment-");
    }
}
