/*
 * Value holder for a single integer group number that implements oe2; equality, hashing and the
 * text form depend on that number alone, while b and c return null and a does nothing.
 */
package unnamed;

public final class AlternateGroupDescriptor implements oe2 {
    public final int groupId;

    public AlternateGroupDescriptor(int i) {
        this.groupId = i;
    }

    @Override
    public final va1 b() {
        return null;
    }

    @Override
    public final byte[] c() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Two descriptors are equal exactly when their group numbers match, which keeps
            // hashCode, returning the number itself, consistent with equals.
            return (obj instanceof AlternateGroupDescriptor) && this.groupId == ((AlternateGroupDescriptor) obj).groupId;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.groupId;
    }

    @Override
    public final String toString() {
        return "Mp4AlternateGroup: " + this.groupId;
    }

    @Override
    public final void a(tb1 target) {
    }
}
