/*
 * Immutable key of two ints and four optional strings, with equals and hashCode both built from
 * all six fields, so two keys with the same values match in hash-based collections.
 */
package unnamed;

import android.text.TextUtils;

public final class ItemKey {
    public final int type;
    public final int index;
    public final String titleText;
    public final String subtitleText;
    public final String detailText;
    public final String extraText;
    public ItemKey(int type, int index, String titleText, String subtitleText, String detailText, String extraText) {
        this.type = type;
        this.index = index;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.extraText = extraText;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Compares exact classes, so a null argument or an object of any other type is never
        // equal.
        if (obj == null || ItemKey.class != obj.getClass())
            return false;
        ItemKey info = (ItemKey)obj;
        if (type != info.type)
            return false;
        if (index != info.index)
            return false;
        // TextUtils.equals counts two nulls as equal and otherwise compares content, so a null
        // field matches only a null field.
        if (
                !TextUtils.equals(titleText, info.titleText)
                        || !TextUtils.equals(subtitleText, info.subtitleText)
                        || !TextUtils.equals(detailText, info.detailText)
        )
            return false;
        return TextUtils.equals(extraText, info.extraText);
    }
    @Override
    public final int hashCode() {
        // Folds each field in with multiplier 31, and a null string counts as 0 to match equals.
        // With type 1, index 2 and all strings null: 33, then (33*31)*31 = 31713, then 983103,
        // then 30476193.
        int result = type * 31 + index;
        int hashCode = titleText != null ? titleText.hashCode() : 0;
        result = (result * 31 + hashCode) * 31;
        hashCode = subtitleText != null ? subtitleText.hashCode() : 0;
        result = (result + hashCode) * 31;
        hashCode = detailText != null ? detailText.hashCode() : 0;
        result = (result + hashCode) * 31;
        hashCode = extraText != null ? extraText.hashCode() : 0;
        return result + hashCode;
    }

}
