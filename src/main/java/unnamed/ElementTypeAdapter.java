/*
 * Reads and writes JSON through Gson streams in one of two modes chosen by the constructor. Kind 0
 * handles a whole collection: it builds the collection from an ObjectConstructor and hands each
 * element to a RuntimeTypeWrapper. Kind 1 hands off to a TypeHierarchyFactory's object adapter and
 * checks what was read against a Class. The two Object fields hold different types for each kind,
 * so every method casts them according to kind.
 */
package unnamed;

import com.google.gson.internal.ObjectConstructor;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.Collection;
import java.util.Iterator;

public final class ElementTypeAdapter extends JsonTypeAdapter {
   public final int kind;
   public final Object elementOrClass;
   public final Object constructorOrFactory;

   public ElementTypeAdapter(RuntimeTypeWrapper elementAdapter, ObjectConstructor factory) {
      this.kind = 0;
      this.elementOrClass = elementAdapter;
      this.constructorOrFactory = factory;
   }

   @Override
   public final Object read(JsonReader reader) throws java.io.IOException {
      int kind = this.kind;
      Object factory = this.constructorOrFactory;
      Object elementAdapter = this.elementOrClass;
      Object result;
      switch (kind) {
         case 0:
            Collection collection = null;
            // A JSON null yields a null collection, not an empty one, while an empty array []
            // yields an empty collection from the factory.
            if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
               reader.nextNull();
            } else {
               collection = (Collection)((ObjectConstructor)factory).construct();
               reader.beginArray();

               while(reader.hasNext()) {
                  // Elements are read through the wrapper's delegate directly, whereas writing
                  // goes through the wrapper itself.
                  Object element = ((RuntimeTypeWrapper)elementAdapter).delegate.read(reader);
                  collection.add(element);
               }

               reader.endArray();
            }

            result = collection;
            break;
         default:
            Class castClass = (Class)elementAdapter;
            Object castObject = ((TypeHierarchyFactory)factory).objectTypeAdapter.read(reader);
            // Null passes this check. A value of the wrong runtime class fails with both class
            // names and the reader's previous path, for example when Integer is expected but a
            // String is read.
            if (castObject != null && !castClass.isInstance(castObject)) {
               throw new JsonParseFailure("Expected a " + castClass.getName() + " but was " + castObject.getClass().getName() + "; at path " + reader.getPreviousPath(), 7);
            }

            result = castObject;
      }

      return result;
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws java.io.IOException {
      int kind = this.kind;
      Object factory = this.constructorOrFactory;
      Object elementAdapter = this.elementOrClass;
      switch (kind) {
         case 0:
            Collection collection = (Collection)value;
            // A null collection is written as JSON null, matching how read treats null.
            if (collection == null) {
               writer.nullValue();
            } else {
               writer.beginArray();
               Iterator iterator = collection.iterator();

               while(iterator.hasNext()) {
                  Object element = iterator.next();
                  ((RuntimeTypeWrapper)elementAdapter).write(writer, element);
               }

               writer.endArray();
            }
            return;
         default:
            ((TypeHierarchyFactory)factory).objectTypeAdapter.write(writer, value);
      }
   }

   /**
    * Kind 1 stores the factory and the class in the same fields that kind 0 uses for the
    * constructor and the element adapter.
    */
   public ElementTypeAdapter(TypeHierarchyFactory factory, Class clazz) {
      this.kind = 1;
      this.constructorOrFactory = factory;
      this.elementOrClass = clazz;
   }
}
