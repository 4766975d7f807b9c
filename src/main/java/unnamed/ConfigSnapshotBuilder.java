/*
 * A builder is filled either with its defaults or from a snapshot through copyFrom, changed
 * through the chaining setters, and turned into a ConfigSnapshot by copy. mapping holds one
 * override per track group, and elementSet holds the disabled track types. Both are copied in
 * copyFrom, so edits to them leave the source snapshot's collections untouched.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Mutable builder of a ConfigSnapshot (track selection parameters). Limits start unbounded
 * (Integer.MAX_VALUE) and minimums at 0, lists empty, the viewport may change orientation, and
 * there are no overrides or disabled track types.
 */
public final class ConfigSnapshotBuilder {

    public int firstValue;
    public int secondValue;
    public int thirdValue;
    public int fourthValue;
    public int fifthValue;
    public int sixthValue;
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;
    public AbstractList2 firstList;
    public AbstractList2 secondList;
    public AbstractList2 thirdList;
    public AbstractList2 fourthList;
    public AbstractList2 fifthList;
    public AbstractList2 sixthList;
    public AbstractList2 seventhList;
    public AbstractList2 eighthList;
    /**
     * ninthValue is not set in the constructor and starts at 0, just as secondFlag and thirdFlag
     * start false.
     */
    public int seventhValue;
    public int eighthValue;
    public int ninthValue;
    public ConfigOptions options;
    public HashMap mapping;
    public HashSet elementSet;

    public ConfigSnapshotBuilder() {
        this.firstValue = Integer.MAX_VALUE;
        this.secondValue = Integer.MAX_VALUE;
        this.thirdValue = Integer.MAX_VALUE;
        this.fourthValue = Integer.MAX_VALUE;
        this.fifthValue = Integer.MAX_VALUE;
        this.sixthValue = Integer.MAX_VALUE;
        this.firstFlag = true;
        // All eight lists start as the same shared EMPTY list.
        AbstractList2 empty = SingletonSequence.EMPTY;
        this.firstList = empty;
        this.secondList = empty;
        this.thirdList = empty;
        this.fourthList = empty;
        this.fifthList = empty;
        this.sixthList = empty;
        this.seventhList = empty;
        this.eighthList = empty;
        this.seventhValue = Integer.MAX_VALUE;
        this.eighthValue = Integer.MAX_VALUE;
        this.options = ConfigOptions.DEFAULT;
        this.mapping = new HashMap();
        this.elementSet = new HashSet();
    }

    /** The unused int only tells this constructor apart; copyFrom fills the fields. */
    public ConfigSnapshotBuilder(int unused) {
        this();
    }

    public void copyFrom(ConfigSnapshot snapshot) {
        this.firstValue = snapshot.firstValue;
        this.secondValue = snapshot.secondValue;
        this.thirdValue = snapshot.thirdValue;
        this.fourthValue = snapshot.fourthValue;
        this.fifthValue = snapshot.fifthValue;
        this.sixthValue = snapshot.sixthValue;
        this.firstFlag = snapshot.firstFlag;
        this.secondFlag = snapshot.secondFlag;
        this.thirdFlag = snapshot.thirdFlag;
        // The lists and options are taken by reference, not copied.
        this.firstList = snapshot.firstList;
        this.secondList = snapshot.secondList;
        this.thirdList = snapshot.thirdList;
        this.fourthList = snapshot.fourthList;
        this.fifthList = snapshot.fifthList;
        this.sixthList = snapshot.sixthList;
        this.seventhList = snapshot.seventhList;
        this.eighthList = snapshot.eighthList;
        this.seventhValue = snapshot.seventhValue;
        this.eighthValue = snapshot.eighthValue;
        this.ninthValue = snapshot.ninthValue;
        this.options = snapshot.options;
        // mapping and elementSet are copied, so setPlan, addProduct and setSlot change only the
        // builder's own collections.
        this.mapping = new HashMap(snapshot.mapping);
        this.elementSet = new HashSet(snapshot.elementSet);
    }

    /** Drops the overrides (mapping) of the track groups of one track type (1 audio, 3 text). */
    public ConfigSnapshotBuilder setPlan(int trackType) {
        // Only TrackGroup keys of the given type are removed. Example: with an audio group (type
        // 1) and a text group (type 3) in mapping, setPlan(1) leaves only the text group.
        mapping.keySet().removeIf(group -> group instanceof androidx.media3.common.TrackGroup
                && ((androidx.media3.common.TrackGroup) group).type == trackType);
        return this;
    }

    /**
     * Chooses the tracks of override for its group's type: the overrides of the other groups of that
     * type are dropped first (one override per type).
     */
    public ConfigSnapshotBuilder addProduct(ProductParams override) {
        // setPlan must run before put, or the new override would be removed along with the others
        // of its type.
        setPlan(override.item.type);
        mapping.put(override.item, override);
        return this;
    }

    /** Turns the tracks of one type off (disabled) or back on (elementSet holds the types turned off). */
    public ConfigSnapshotBuilder setSlot(int trackType, boolean disabled) {
        if (disabled) {
            // trackType is boxed to Integer; adding a type that is already present, or removing
            // one that is absent, changes nothing.
            elementSet.add(trackType);
        } else {
            elementSet.remove(trackType);
        }
        return this;
    }

    /** Text: a forced subtitle may still be chosen while the others are off (ninthValue holds the ignored flags). */
    public ConfigSnapshotBuilder enableBoost() {
        // ~2 is -3, with every bit set except the one with value 2; it replaces ninthValue rather
        // than adding to it.
        ninthValue = ~2;
        return this;
    }

    /** Text: no preferred language is kept for subtitles (fifthList). */
    public ConfigSnapshotBuilder withFlagF() {
        // Only fifthList is reset; the other lists keep their values.
        fifthList = SingletonSequence.EMPTY;
        return this;
    }

    /** Text: subtitles are not chosen from the device's captioning settings (thirdFlag). */
    public ConfigSnapshotBuilder withFlagH() {
        thirdFlag = false;
        return this;
    }

    /** The snapshot of what the builder holds now. */
    public ConfigSnapshot copy() {
        // copy can be called again after further changes to build another snapshot.
        return new ConfigSnapshot(this);
    }
}
