/*
 * Extends Gson's TypeToken with MyItem as its argument, so getType() yields MyItem; the value is
 * read once when the object is built.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import ir.privitra.app.MyItem;

import java.lang.reflect.Type;

/**
 * Keeps the type of the privacy-text response for the cached call.
 */
public final class TypeTokenHolder extends TypeToken<MyItem> {
    public final Type type = getType();
}
