/*
 * A bound Kotlin function reference with no arguments, whose invoke calls getProvinces on the
 * bound receiver.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound no-argument method references. kind 11 is StudentApi.getProvinces on the bound api.
 */
public final class MethodReference extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // kind is not consulted here: every instance casts receiver to StudentApi, so a receiver
        // of another type throws ClassCastException.
        return ((StudentApi) this.receiver).getProvinces();
    }
}
