/*
 * Byte source opened with a SourceSpec and later closed, accepting transfer listeners and exposing
 * a URI and response headers.
 */
package unnamed;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public interface ReadableSource extends ByteReader {
   void addTransferListener(TransferListener listener);

   void close() throws CloseFailedException, SourceCloseException, RequestException, ChannelCloseException, ResourceCloseException;

   Map getResponseHeaders();

   Uri getUri();

   /**
    * Returns a long on opening the spec; checked exceptions cover encoding, error-code and data
    * failures.
    */
   long open(SourceSpec spec) throws UnsupportedEncodingException, ErrorCodeException, DataException;
}
