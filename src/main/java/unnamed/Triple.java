/*
 * Serializable holder for three values of any type, null included, with value-based equality and
 * hashing.
 */
package unnamed;

import java.io.Serializable;

public final class Triple implements Serializable {
    public final Object first;
    public final Object second;
    public final Object third;

    public Triple(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Equal only to another Triple whose components match pairwise through
     * PlanningAlarmUtils.safeEquals; objects of any other type never are.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Triple)) {
            return false;
        }
        Triple triple = (Triple) obj;
        if (PlanningAlarmUtils.safeEquals(this.first, triple.first) && PlanningAlarmUtils.safeEquals(this.second, triple.second) && PlanningAlarmUtils.safeEquals(this.third, triple.third)) {
            return true;
        }
        return false;
    }

    /**
     * Combines the hashes with multiplier 31, counting null as 0: hashes 1, 2 and 3 give (1 * 31 +
     * 2) * 31 + 3 = 1026.
     */
    @Override
    public final int hashCode() {
        Object obj = this.first;
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.second;
        int hashCode2 = (hashCode + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Object obj3 = this.third;
        return hashCode2 + (obj3 != null ? obj3.hashCode() : 0);
    }

    /**
     * Prints "(a, b, c)" from each value's toString, with a null component shown as "null".
     */
    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ", " + this.third + ")";
    }
}
