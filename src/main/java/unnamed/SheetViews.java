/*
 * Reflection helper that walks from the behavior's class up through its superclasses to the first
 * one declaring viewRef, and reads the view through that WeakReference.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * The sheet view a bottom or side sheet behavior is attached to. The behaviors keep it in their
 * own viewRef field and offer no getter, so it is read from there; null while not attached.
 */
public final class SheetViews {
    private SheetViews() {
    }

    public static View of(Object behavior) {
        for (Class type = behavior.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField("viewRef");
                field.setAccessible(true);
                WeakReference ref = (WeakReference) field.get(behavior);
                // A cleared or unset reference gives null, as does a field that cannot be read;
                // behavior must not be null.
                return ref != null ? (View) ref.get() : null;
            } catch (NoSuchFieldException e) {
                // Declared by a superclass.
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
