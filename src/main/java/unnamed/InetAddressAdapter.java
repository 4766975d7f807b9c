/*
 * Converts InetAddress values to and from JSON strings for a Gson stream adapter. Reading maps a
 * JSON null to null and any other string through InetAddress.getByName. Writing emits the numeric
 * host address, or a JSON null.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.net.InetAddress;

public class InetAddressAdapter extends JsonTypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        try {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // getByName accepts a literal address or a host name, and a name may trigger a lookup;
            // its checked UnknownHostException leaves through sneakyThrow unchanged.
            return InetAddress.getByName(jsonReader.nextString());
        } catch (Throwable thrown) {
            // The call itself throws, and the throw keyword only satisfies the compiler's need for
            // a return.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        InetAddress inetAddress = (InetAddress) obj;
        jsonWriter.value(inetAddress == null ? null : inetAddress.getHostAddress());
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as it is.
        throw (T) thrown;
    }
}
