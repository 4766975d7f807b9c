/*
 * Builds view models from a fixed set of InitializerEntry values matched by model class. The
 * two-argument create turns the Java class into a Kotlin class and takes the first entry whose
 * modelClass equals it. It then invokes that entry's initializer with the creation extras. The
 * KClass overload converts back and takes the same path, while the one-argument create always
 * throws.
 */
package unnamed;

import java.util.Arrays;

public final class InitializerViewModelFactory implements androidx.lifecycle.ViewModelProvider.Factory {
	public final InitializerEntry[] initializers;

	/**
	 * Creates a factory that creates models through the given initializers.
	 *
	 * @param initializers initializers to look up by model class.
	 */
	public InitializerViewModelFactory(InitializerEntry... initializers) {
		super();
		this.initializers = initializers;
	}

	@Override public BaseViewModel create(Class modelClass) {
		throw new UnsupportedOperationException(
				"`Factory.create(String, CreationExtras)` is not implemented. " +
						"You may need to override the method and provide a custom implementation. " +
						"Note that using `Factory.create(String)` is not supported and considered an error.");
	}

	@Override public BaseViewModel create(Class modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
		kotlin.reflect.KClass modelRef = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(modelClass);
		InitializerEntry foundInitializer = null;
		// The search runs over a copy and stops at the first match, so a later duplicate entry for
		// the same class is never reached.
		InitializerEntry[] initializers = Arrays.copyOf(this.initializers, this.initializers.length);
		int length = initializers.length;
		for (int i = 0; i < length; i += 1) {
			InitializerEntry it = initializers[i];
			if (it.modelClass.equals(modelRef)) {
				foundInitializer = it;
				break;
			}
		}
		BaseViewModel result = null;
		if (foundInitializer != null) {
			result = (BaseViewModel) foundInitializer.initializer.invoke(extras);
		}
		if (result != null) {
			return result;
		} else {
			// Reached both when no entry matches and when the matched initializer returns null;
			// null is returned only if Guard.fail returns normally.
			Guard.fail(modelClass.getName(), "No initializer set for given class ");
			return null;
		}
	}

	public BaseViewModel create(kotlin.reflect.KClass modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
		Class javaClass = kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass);
		return create(javaClass, extras);
	}
}
