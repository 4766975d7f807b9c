/*
 * Value object for three long millisecond readings, with equals, hashCode and toString covering
 * all three.
 */
package unnamed;

public final class StartupTimeRecord {
    public final long epochMillis;
    public final long elapsedRealtimeMillis;
    public final long uptimeMillis;

    public StartupTimeRecord(long epochMillis, long elapsedRealtimeMillis, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtimeMillis = elapsedRealtimeMillis;
        this.uptimeMillis = uptimeMillis;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof StartupTimeRecord) {
            StartupTimeRecord record = (StartupTimeRecord) obj;
            // All three longs must match.
            if (this.epochMillis == record.epochMillis && this.elapsedRealtimeMillis == record.elapsedRealtimeMillis && this.uptimeMillis == record.uptimeMillis) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        long j = this.epochMillis;
        long j1 = this.elapsedRealtimeMillis;
        // Each long is folded to an int by XOR of its high and low halves. The folded values are
        // then mixed in order using XOR and multiplication by 1000003, wrapping on overflow, and
        // the last one is XORed in without a multiply.
        int i = (((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ ((int) (j1 ^ (j1 >>> 32)))) * 1000003;
        long j2 = this.uptimeMillis;
        return ((int) (j2 ^ (j2 >>> 32))) ^ i;
    }

    public final String toString() {
        // The output looks like StartupTime{epochMillis=1, elapsedRealtime=2, uptimeMillis=3},
        // with the last value and "}" added by StringUtils2.appendAndBuild.
        StringBuilder sb = new StringBuilder("StartupTime{epochMillis=");
        sb.append(this.epochMillis);
        sb.append(", elapsedRealtime=");
        sb.append(this.elapsedRealtimeMillis);
        sb.append(", uptimeMillis=");
        return StringUtils2.appendAndBuild(sb, this.uptimeMillis, "}");
    }
}
