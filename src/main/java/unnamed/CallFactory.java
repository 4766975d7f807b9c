/*
 * Gson type adapter factory whose create method returns the project's JsonTypeAdapter.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public interface CallFactory extends TypeAdapterFactory {

   JsonTypeAdapter create(Gson mapper, TypeToken type);
}
