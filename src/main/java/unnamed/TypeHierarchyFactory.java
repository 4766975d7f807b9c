/*
 * Gson asks each registered TypeAdapterFactory in turn for a type it needs. This one answers only
 * for hierarchyClass and its subclasses, returning an ElementTypeAdapter that keeps this factory
 * and the exact requested class.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Gives the same adapter (objectTypeAdapter) for a class and all its subclasses; what it reads is
 * checked against the requested class.
 */
public final class TypeHierarchyFactory implements TypeAdapterFactory {
    public final Class hierarchyClass;
    public final TypeAdapter objectTypeAdapter;

    public TypeHierarchyFactory(Class hierarchyClass, TypeAdapter objectTypeAdapter) {
        this.hierarchyClass = hierarchyClass;
        this.objectTypeAdapter = objectTypeAdapter;
    }

    @Override
    public TypeAdapter create(Gson gson, TypeToken typeToken) {
        Class requested = typeToken.getRawType();
        if (!this.hierarchyClass.isAssignableFrom(requested)) {
            // Null tells Gson to try the next factory; e.g. with hierarchyClass Number, a request
            // for Integer matches and one for String gets null.
            return null;
        }
        return new ElementTypeAdapter(this, requested);
    }

    @Override
    public String toString() {
        return "Factory[typeHierarchy=" + this.hierarchyClass.getName() + ",adapter=" + this.objectTypeAdapter + "]";
    }
}
