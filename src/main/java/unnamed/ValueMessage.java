/*
 * A lite protobuf message with one int field, value_, field number 1. Its dispatch method answers
 * runtime requests by kind, returning the default instance, a new instance, a builder, a lazily
 * created parser or the schema info.
 */
package unnamed;

public final class ValueMessage extends LiteMessage {
  public static final int VALUE_FIELD_NUMBER = 1;
  private int value_;
  /**
   * @return The value.
   */
  public final int getValue() {
    return value_;
  }

  @Override
  public final Object dispatch(int method) {
    // Each request kind goes through StringUtils2.ordinalOf, and an unknown kind goes to
    // Failures.unsupported.
    switch (StringUtils2.ordinalOf(method)) {
      case 0: return (byte) 1;
      case 1: return null;
      case 2: return new RawSchemaInfo(DEFAULT_INSTANCE, "", new Object[] { "value_" });
      case 3: return new ValueMessage();
      case 4: return new LiteBuilder(DEFAULT_INSTANCE);
      case 5: return DEFAULT_INSTANCE;
      case 6:
        {
          // Double-checked locking on the volatile PARSER: it is read once without the lock and
          // again inside it, so at most one LiteParser is stored.
          MessageParser parser = PARSER;
          if (parser == null) {
            synchronized (ValueMessage.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER = parser =
                    new LiteParser(DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
      }
      default:
        Failures.unsupported();
        return null;
    }
  }
  private static final ValueMessage DEFAULT_INSTANCE = new ValueMessage();
  static {
    // Runs at class initialization, after DEFAULT_INSTANCE above is assigned, so a non-null
    // instance is registered.
    LiteMessage.registerDefault(ValueMessage.class, DEFAULT_INSTANCE);
  }

  public static ValueMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile MessageParser PARSER;

}
