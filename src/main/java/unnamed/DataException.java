/*
 * An IOException that records whether the content was malformed and an integer data type, both
 * fixed at construction. Four factory methods preset the flag and type for common cases, and
 * getMessage appends both fields to the base message.
 */
package unnamed;

import java.io.IOException;

public class DataException extends IOException {

  public static DataException fromRuntime(RuntimeException e, String extraDetail) {
    return new DataException(extraDetail, e, true, 1);
  }

  public static DataException fromException(String extraDetail, Exception cause) {
    return new DataException(extraDetail, cause, true, 4);
  }

  public static DataException malformed(String extraDetail) {
    return new DataException(extraDetail, null, true, 8);
  }

  public static DataException notMalformed(String extraDetail) {
    // This is the only factory that sets the malformed flag to false; the other three set it to
    // true.
    return new DataException(extraDetail, null, false, 1);
  }

  /** Whether the content is malformed. */
  public final boolean contentIsMalformed;

  /** The type of the data involved. */
  public final int dataType;

  public DataException(String message, Throwable cause, boolean contentIsMalformed,
      int dataType) {
    super(message, cause);
    this.contentIsMalformed = contentIsMalformed;
    this.dataType = dataType;
  }

  @Override
  public String getMessage() {
    String message = super.getMessage();
    // A null base message yields no prefix, while a message like "bad" becomes "bad " before the
    // braced fields.
    StringBuilder stringBuilder = new StringBuilder(message != null ? message.concat(" ") : "")
        .append("{contentIsMalformed=")
        .append(contentIsMalformed)
        .append(", dataType=");
    return StringUtils2.appendAndBuild(stringBuilder, dataType, "}");
  }

}
