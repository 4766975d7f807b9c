package unnamed;

import com.google.gson.TypeAdapter;

/** Gson's TypeAdapter over Object values: read, write and nullSafe come from it. */
public abstract class JsonTypeAdapter extends TypeAdapter<Object> {
}
