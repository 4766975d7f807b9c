/*
 * Carries a Gson parse error message along with an int kind, so callers can tell failure types
 * apart.
 */
package unnamed;

import com.google.gson.JsonParseException;

/** Gson's syntax failure (bad JSON, or a value of the wrong type at a path); kind tells which. */
public class JsonParseFailure extends JsonParseException {
    public final int kind;

    public JsonParseFailure(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
