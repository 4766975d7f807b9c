/*
 * Extends ViewBindings to add six aliases that all forward to findChildViewById and therefore
 * behave identically. The other static helpers are independent of views, and the two instance
 * methods are empty callbacks.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The child view lookups of view bindings under the names the code calls them by, and a few small
 * helpers: read-only sets and lists of array elements, a clamp, the platform check and the type
 * helpers of the call adapters.
 */
public final class ViewFinder extends ViewBindings {

    /**
     * Every alias below returns exactly what findChildViewById returns, null included.
     */
    public static <T extends View> T find(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findById(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findOptionalView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findViewById(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    /** A read-only set of the elements, in their order, duplicates dropped. */
    public static <T> Set<T> setOf(T[] elements) {
        // Empty input returns the shared empty set. Otherwise a LinkedHashSet keeps first-seen
        // order, so b, a, b becomes b, a.
        if (elements.length == 0) {
            return Collections.emptySet();
        }
        return Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(elements)));
    }

    /** A read-only list of the elements. */
    public static <T> List<T> collectionOf(T[] elements) {
        // Arrays.asList is a view of the array, so later writes to the array show through the
        // read-only list.
        return Collections.unmodifiableList(Arrays.asList(elements));
    }

    /** True from Android 8.0 (API 26) on. */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= 26;
    }

    /**
     * The min check comes first, so clamp(5, 10, 3) gives 10 and clamp(7, 0, 3) gives 3.
     */
    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    /** The class a type stands for: a parameterized type's raw class, an array's class. */
    public static Class<?> rawType(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            Type rawType = ((ParameterizedType) type).getRawType();
            if (!(rawType instanceof Class)) {
                throw new IllegalArgumentException();
            }
            return (Class<?>) rawType;
        }
        if (type instanceof GenericArrayType) {
            Type componentType = ((GenericArrayType) type).getGenericComponentType();
            // An empty array of the resolved component class supplies the array class, so a
            // generic List<String>[] resolves to List[].class.
            return java.lang.reflect.Array.newInstance(rawType(componentType), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            // Type variables are not resolved against their bounds and always map to Object.
            return Object.class;
        }
        if (type instanceof WildcardType) {
            // A wildcard resolves through its first upper bound, so ? extends Number gives Number
            // and a bare ? gives Object.
            return rawType(((WildcardType) type).getUpperBounds()[0]);
        }
        // Any other input fails, null included, and the message names the type's class or says
        // null.
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <"
                + type + "> is of type " + (type == null ? "null" : type.getClass().getName()));
    }

    /** The type argument at index, a wildcard giving its upper bound. */
    public static Type upperBound(int index, ParameterizedType type) {
        Type[] types = type.getActualTypeArguments();
        // The index is checked against the argument count, so Map<K, V> accepts only 0 and 1.
        if (index < 0 || index >= types.length) {
            throw new IllegalArgumentException("Index " + index + " not in range [0," + types.length + ") for " + type);
        }
        Type paramType = types[index];
        if (paramType instanceof WildcardType) {
            // Only upper bounds are read, so ? super T returns Object rather than T.
            return ((WildcardType) paramType).getUpperBounds()[0];
        }
        return paramType;
    }

    /**
     * As the listener of a call, told that the call closed with status and trailers; nothing
     * here listens, so nothing is done with them.
     */
    public void load(ErrorStatus status, UpdateBuilder trailers) {
    }

    /**
     * A font request answered with typeface (RunnableTask kind 14 posts it back to the main thread);
     * no view is waiting on it here, so nothing changes.
     */
    public void applyTypeface(android.graphics.Typeface typeface) {
    }
}
