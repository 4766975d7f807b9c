/*
 * Gson TypeToken subclass capturing ProvincesRes as a type, so Gson can deserialize JSON into it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import ir.privitra.app.model.res.ProvincesRes;

public final class ProvincesLoader extends TypeToken<ProvincesRes> {}
