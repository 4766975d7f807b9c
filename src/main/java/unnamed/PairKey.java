/*
 * Key that pairs a DecoderDefaults with a FeatureState: first is compared with safeEquals and
 * second by reference, and hashCode mixes both, counting a null field as 0.
 */
package unnamed;

public final class PairKey {

    public final DecoderDefaults first;
    public final FeatureState second;

    public PairKey(DecoderDefaults first, FeatureState second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PairKey)) return false;

        PairKey otherPair = (PairKey) other;

        return PlanningAlarmUtils.safeEquals(first, otherPair.first) && second == otherPair.second;
    }

    @Override
    public final int hashCode() {

        int result = 0;

        if (first != null) {
            result = first.hashCode();
        }

        // Two null fields give a hash of 0.
        result *= 887503681;

        if (second != null) {
            result += second.hashCode();
        }

        return result * 31;
    }
}
