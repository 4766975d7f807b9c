/*
 * Describes a method reference by its parts and gives it value equality, so two separately built
 * references to the same method compare equal. The shorter constructor builds an unbound reference
 * with a null receiver.
 */
package unnamed;

import java.util.Objects;

/**
 * A Kotlin-style function reference (a bound or unbound method reference such as
 * this::toggleTaskStatus): its arity, receiver (bound references only, else null), owner class,
 * name and JVM signature. Two references are equal when they name the same method of the same
 * receiver.
 */
public abstract class FunctionReferenceBase {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public FunctionReferenceBase(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    public FunctionReferenceBase(int arity, Class owner, String name, String signature, int flags) {
        this(arity, null, owner, name, signature, flags);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FunctionReferenceBase)) {
            return false;
        }
        FunctionReferenceBase reference = (FunctionReferenceBase) other;
        // The receiver is compared by identity, so references bound to two equal but distinct
        // objects differ. flags take no part in equality.
        return this.receiver == reference.receiver && this.arity == reference.arity && Objects.equals(this.owner, reference.owner)
                && Objects.equals(this.name, reference.name) && Objects.equals(this.signature, reference.signature);
    }

    @Override
    public int hashCode() {
        // Uses only owner, name and signature, which equals also checks, so equal references
        // always hash alike. Receiver and arity are left out, which is allowed because unequal
        // objects may share a hash.
        return (Objects.hashCode(this.owner) * 31 + Objects.hashCode(this.name)) * 31 + Objects.hashCode(this.signature);
    }

    @Override
    public String toString() {
        return "function " + this.name + " (Kotlin reflection is not available)";
    }
}
