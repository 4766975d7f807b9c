/*
 * Returns a stored integer whatever the Context, with an offset of 0. The no-argument constructor
 * starts the value at 0.
 */
package unnamed;

import android.content.Context;

public final class FixedValueProvider implements ValueProvider {
	public int value;

	public FixedValueProvider() {
		this(0);
	}

	@Override
	public final int getValue(Context context) {
		return this.value;
	}

	@Override
	public final int getOffset(Context context, boolean z) {
		return 0;
	}

	public FixedValueProvider(int value) {
		this.value = value;
	}
}
