/*
 * Immutable value holding one applied discount: an int ppId, a code, an id, three long prices and
 * a percentage. equals, hashCode and toString each cover all seven fields, so two instances built
 * from equal arguments compare equal and hash alike.
 */
package unnamed;

public final class AppliedDiscount {
    public final int ppId;
    public final String code;
    public final long id;
    public final long finalPrice;
    public final long originalPrice;
    public final long discountAmount;
    public final int discountPercentage;

    public AppliedDiscount(int ppId, String code, long id, long finalPrice, long originalPrice, long discountAmount, int discountPercentage) {
        this.ppId = ppId;
        this.code = code;
        this.id = id;
        this.finalPrice = finalPrice;
        this.originalPrice = originalPrice;
        this.discountAmount = discountAmount;
        this.discountPercentage = discountPercentage;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AppliedDiscount)) return false;
        AppliedDiscount that = (AppliedDiscount) o;
        if (this.ppId != that.ppId) return false;
        // code is dereferenced directly, so a null code on this side throws NullPointerException
        // instead of returning false.
        if (!this.code.equals(that.code)) return false;
        if (this.id != that.id) return false;
        if (this.finalPrice != that.finalPrice) return false;
        if (this.originalPrice != that.originalPrice) return false;
        if (this.discountAmount != that.discountAmount) return false;
        return this.discountPercentage == that.discountPercentage;
    }

    @Override
    public final int hashCode() {
        // Starts the 31-multiplier chain with ppId and mixes in code through
        // StringUtils2.addHashCode. Each long below is folded to an int by xor-ing its high and
        // low 32 bits, which is how Long.hashCode does it.
        int hashCode = StringUtils2.addHashCode(this.ppId * 31, 31, this.code);
        long j = this.id;
        long j1 = this.finalPrice;
        long j2 = this.originalPrice;
        long j3 = this.discountAmount;
        return ((((hashCode + (int) (j ^ (j >>> 32))) * 31 + (int) (j1 ^ (j1 >>> 32))) * 31
                + (int) (j2 ^ (j2 >>> 32))) * 31 + (int) (j3 ^ (j3 >>> 32))) * 31 + this.discountPercentage;
    }

    @Override
    public final String toString() {
        // Fields are written in declaration order, e.g. "AppliedDiscount(ppId=1, code=X, id=...".
        // The percentage and closing ")" go to StringUtils2.appendAndBuild, whose String result is
        // returned.
        StringBuilder sb = new StringBuilder("AppliedDiscount(ppId=");
        sb.append(this.ppId);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", finalPrice=");
        sb.append(this.finalPrice);
        sb.append(", originalPrice=");
        sb.append(this.originalPrice);
        sb.append(", discountAmount=");
        sb.append(this.discountAmount);
        sb.append(", discountPercentage=");
        return StringUtils2.appendAndBuild(sb, this.discountPercentage, ")");
    }
}
