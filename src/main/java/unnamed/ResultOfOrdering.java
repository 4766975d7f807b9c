/*
 * Orders objects by the keys a Mapper extracts from them, comparing those keys with a wrapped
 * Guava Ordering.
 */
package unnamed;

import com.google.common.collect.Ordering;

import java.io.Serializable;
import java.util.Arrays;

public final class ResultOfOrdering extends Ordering implements Serializable {
	public final Mapper keyFunction;
	public final Ordering ordering;

	public ResultOfOrdering(Mapper keyFunction, Ordering ordering) {
		super();
		this.keyFunction = keyFunction;
		this.ordering = ordering;
	}

	@Override public int compare(Object left, Object right) {
		Mapper keyFunction = this.keyFunction;
		// The mapper runs once per argument on every compare; with a length mapper and natural
		// order, "ab" against "c" compares 2 with 1 and returns a positive value.
		return ordering.compare(keyFunction.apply(left), keyFunction.apply(right));
	}

	@Override public boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (object instanceof ResultOfOrdering) {
			ResultOfOrdering that = (ResultOfOrdering) object;
			// Equal only when both the key function and the ordering are equal, matching a hash
			// built from the same two fields.
			return this.keyFunction.equals(that.keyFunction) && this.ordering.equals(that.ordering);
		}
		return false;
	}

	@Override public int hashCode() {
		return Arrays.hashCode(new Object[] {keyFunction, ordering});
	}

	@Override public String toString() {
		return ordering + ".onResultOf(" + keyFunction + ")";
	}
}
