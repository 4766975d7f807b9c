/*
 * Immutable value of two long timings and a flag set, with value equality over all three fields,
 * and a hashCode that mixes the same three fields so equal values hash equally.
 */
package unnamed;

import java.util.Set;

public final class ConfigValue {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof ConfigValue) {
            ConfigValue castedOther = (ConfigValue) other;
            boolean deltaEqual = this.delta == castedOther.delta;
            boolean maxAllowedDelayEqual = this.maxAllowedDelay == castedOther.maxAllowedDelay;

            if (deltaEqual && maxAllowedDelayEqual) {
                Set otherFlags = castedOther.flags;
                // Set.equals compares elements only, so two flag sets holding the same members in
                // any order are equal.
                if (this.flags.equals(otherFlags)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long deltaHash = this.delta;
        long maxDelayHash = this.maxAllowedDelay;

        // Each long is folded by XOR with its own upper 32 bits, XORed into a running value seeded
        // with a constant and multiplied by 1000003 after each field; the flags' hash is XORed in
        // after the final int cast.
        long firstShifted = deltaHash >>> 32;
        long firstXor = 0xf4243 ^ (deltaHash ^ firstShifted);
        long firstMult = firstXor * 1000003;

        long secondShifted = maxDelayHash >>> 32;
        long combinedXor = firstMult ^ (maxDelayHash ^ secondShifted);
        long finalMult = combinedXor * 1000003;

        int flagsHash = this.flags.hashCode();
        return (int) finalMult ^ flagsHash;
    }

    @Override
    public final String toString() {
        return "ConfigValue{delta=" + this.delta +
                ", maxAllowedDelay=" + this.maxAllowedDelay +
                ", flags=" + this.flags + "}";
    }
}
