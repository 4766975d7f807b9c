package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;

/** The event backend's answer: how long to wait before the next request (ms, 0 when not said). */
public final class ResponseParser {
    public final long nextRequestWaitMillis;

    public ResponseParser(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    /** Reads the answer's JSON; nextRequestWaitMillis comes as a number or as a string of one. */
    public static ResponseParser parse(Reader reader) throws IOException {
        try {
            JsonElement root = JsonParser.parseReader(reader);
            if (root != null && root.isJsonObject()) {
                JsonElement wait = ((JsonObject) root).get("nextRequestWaitMillis");
                if (wait != null && wait.isJsonPrimitive()) {
                    return new ResponseParser(Long.parseLong(wait.getAsString().trim()));
                }
            }
            return new ResponseParser(0L);
        } catch (RuntimeException e) {
            throw new IOException("Couldn't parse the backend's answer", e);
        }
    }
}
