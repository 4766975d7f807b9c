/*
 * Holds a set of integer settings, flags, lists, an options object, a map and an element set, all
 * in final fields taken from a ConfigSnapshotBuilder at construction. copy() goes the other way:
 * it returns a separate builder seeded from this snapshot, so a changed variant can be built
 * without altering this one. equals compares all twenty-three fields. hashCode mixes all of them
 * except options, which contributes a constant, so equal snapshots hash alike.
 */
package unnamed;

public class ConfigSnapshot {

    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;
    public final int fourthValue;
    public final int fifthValue;
    public final int sixthValue;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * The list fields hold the builder's own list objects, because the constructor assigns them
     * directly instead of copying them.
     */
    public final AbstractList2 firstList;
    public final AbstractList2 secondList;
    public final AbstractList2 thirdList;
    public final AbstractList2 fourthList;
    public final int seventhValue;
    public final AbstractList2 fifthList;
    public final int eighthValue;
    public final AbstractList2 sixthList;
    public final ConfigOptions options;
    public final AbstractList2 seventhList;
    public final boolean thirdFlag;
    public final AbstractList2 eighthList;
    public final int ninthValue;
    /**
     * The map is turned into a Guava ImmutableMap at construction, so later changes to the
     * builder's map do not reach it. The element set goes through FixedElementSet.copyOf.
     */
    public final com.google.common.collect.ImmutableMap mapping;
    public final FixedElementSet elementSet;

    static {
        // Builds a snapshot from a default builder when the class loads; the instance is not
        // stored anywhere.
        ConfigSnapshotBuilder clearVideoConfig = new ConfigSnapshotBuilder();
        new ConfigSnapshot(clearVideoConfig);
        // the results of these calls are not kept
        PurchaseKeys.key(1);
        PurchaseKeys.key(2);
        PurchaseKeys.key(3);
        PurchaseKeys.key(4);
        StringUtils2.join(5, 6, 7, 8, 9);
        StringUtils2.join(10, 11, 12, 13, 14);
        StringUtils2.join(15, 16, 17, 18, 19);
        StringUtils2.join(20, 21, 22, 23, 24);
        StringUtils2.join(25, 26, 27, 28, 29);
        StringUtils2.join(30, 31, 32, 33, 34);
        PurchaseKeys.key(35);
        PurchaseKeys.key(36);
        PurchaseKeys.key(37);
        PurchaseKeys.key(38);
    }

    /**
     * The builder's lists, options, map and set must be non-null: copyOf and the later equals and
     * hashCode calls use them without null checks.
     */
    public ConfigSnapshot(ConfigSnapshotBuilder clearVideoConfig) {
        this.firstValue = clearVideoConfig.firstValue;
        this.secondValue = clearVideoConfig.secondValue;
        this.thirdValue = clearVideoConfig.thirdValue;
        this.fourthValue = clearVideoConfig.fourthValue;
        this.fifthValue = clearVideoConfig.fifthValue;
        this.sixthValue = clearVideoConfig.sixthValue;
        this.firstFlag = clearVideoConfig.firstFlag;
        this.secondFlag = clearVideoConfig.secondFlag;
        this.firstList = clearVideoConfig.firstList;
        this.secondList = clearVideoConfig.secondList;
        this.thirdList = clearVideoConfig.thirdList;
        this.fourthList = clearVideoConfig.fourthList;
        this.seventhValue = clearVideoConfig.seventhValue;
        this.fifthList = clearVideoConfig.fifthList;
        this.eighthValue = clearVideoConfig.eighthValue;
        this.sixthList = clearVideoConfig.sixthList;
        this.options = clearVideoConfig.options;
        this.seventhList = clearVideoConfig.seventhList;
        this.thirdFlag = clearVideoConfig.thirdFlag;
        this.eighthList = clearVideoConfig.eighthList;
        this.ninthValue = clearVideoConfig.ninthValue;
        this.mapping = com.google.common.collect.ImmutableMap.copyOf(clearVideoConfig.mapping);
        this.elementSet = FixedElementSet.copyOf(clearVideoConfig.elementSet);
    }

    /**
     * The returned builder is a distinct object, and every field here is final, so editing the
     * builder never alters this snapshot.
     */
    public ConfigSnapshotBuilder copy() {
        ConfigSnapshotBuilder builder = new ConfigSnapshotBuilder(0);
        builder.copyFrom(this);
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass comparison means a subclass instance never equals a plain ConfigSnapshot,
        // even when every field value matches.
        if (obj != null && getClass() == obj.getClass()) {
            final ConfigSnapshot proxyConfiguration = (ConfigSnapshot) obj;
            // The mapping field is compared through ViewUtils2.mapEquals; every other object field
            // uses its own equals, and primitives use ==.
            return this.firstValue == proxyConfiguration.firstValue && this.secondValue == proxyConfiguration.secondValue && this.thirdValue == proxyConfiguration.thirdValue && this.fourthValue == proxyConfiguration.fourthValue && this.secondFlag == proxyConfiguration.secondFlag && this.fifthValue == proxyConfiguration.fifthValue && this.sixthValue == proxyConfiguration.sixthValue && this.firstFlag == proxyConfiguration.firstFlag && this.firstList.equals(proxyConfiguration.firstList) && this.secondList.equals(proxyConfiguration.secondList) && this.thirdList.equals(proxyConfiguration.thirdList) && this.fourthList.equals(proxyConfiguration.fourthList) && this.seventhValue == proxyConfiguration.seventhValue && this.fifthList.equals(proxyConfiguration.fifthList) && this.eighthValue == proxyConfiguration.eighthValue && this.sixthList.equals(proxyConfiguration.sixthList) && this.options.equals(proxyConfiguration.options) && this.eighthList.equals(proxyConfiguration.eighthList) && this.seventhList.equals(proxyConfiguration.seventhList) && this.thirdFlag == proxyConfiguration.thirdFlag && this.ninthValue == proxyConfiguration.ninthValue && ViewUtils2.mapEquals(this.mapping, proxyConfiguration.mapping) && this.elementSet.equals(proxyConfiguration.elementSet);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The multipliers are powers of 31: 961 is 31 squared, 29791 is 31 cubed and 28629151 is
        // 31 to the fifth. The chain therefore equals a plain 31-per-step fold in which some steps
        // add nothing.
        final int defaultHashCode = ((((((((this.firstValue + 31) * 31 + this.secondValue) * 31 + this.thirdValue) * 31 + this.fourthValue) * 28629151 + (this.secondFlag ? 1 : 0)) * 31 + this.fifthValue) * 31 + this.sixthValue) * 31 + (this.firstFlag ? 1 : 0)) * 31;
        final int withFirstList = (this.firstList.hashCode() + defaultHashCode) * 31;
        final int withSecondList = (this.secondList.hashCode() + withFirstList) * 31;
        final int withThirdList = (this.thirdList.hashCode() + withSecondList) * 961;
        final int withFourthList = ((this.fourthList.hashCode() + withThirdList) * 961 + this.seventhValue) * 31;
        final int withFifthList = ((this.fifthList.hashCode() + withFourthList) * 31 + this.eighthValue) * 31;
        final int withSixthList = (this.sixthList.hashCode() + withFifthList) * 31;
        // the options field adds a fixed amount here
        final int withSeventhList = ((this.seventhList.hashCode() + (withSixthList + 29791) * 961) * 961 + (this.thirdFlag ? 1 : 0)) * 31;
        final int withEighthList = ((this.eighthList.hashCode() + withSeventhList) * 31 + this.ninthValue) * 28629151;
        final int withMapping = (this.mapping.hashCode() + withEighthList) * 31;
        // The element set's hash is added last, without a further multiply, which closes the
        // chain.
        return this.elementSet.hashCode() + withMapping;
    }

}
