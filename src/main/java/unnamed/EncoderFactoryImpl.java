/*
 * Creates an Encoder2 for a file path only when the requested charset is in the configured set,
 * passing along the shared event record and backend. Otherwise it logs the supported set and
 * returns null, so callers must handle null.
 */
package unnamed;

import java.util.Set;

public final class EncoderFactoryImpl implements EncoderFactory {
   public final Set supportedCharsets;
   public final EventRecord eventRecord;
   public final EncoderBackend backend;

   public EncoderFactoryImpl(Set set, EventRecord record, EncoderBackend backend) {
      this.supportedCharsets = set;
      this.eventRecord = record;
      this.backend = backend;
   }

   public final Encoder2 createEncoder(String filepath, Charset2 charset, EncoderOptions options) {
      if (this.supportedCharsets.contains(charset)) {
         return new Encoder2(this.eventRecord, filepath, charset, options, this.backend);
      } else {
         LogUtil.warn("%s is not supported byt this factory. Supported encodings are: %s.", new Object[]{charset, this.supportedCharsets});
         return null;
      }
   }
}
