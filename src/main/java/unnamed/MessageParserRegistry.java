/*
 * Finds or builds the codec for a protobuf message class and caches one per class. On a miss, it
 * checks that the class extends a lite or full generated base. It then reads the schema info
 * through the factory and picks either a message-set codec or a field codec with lite or full
 * handlers. putIfAbsent keeps one codec per class even when threads race.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class MessageParserRegistry {
  public static final MessageParserRegistry INSTANCE = new MessageParserRegistry();
  /**
   * Keyed by message class. It is concurrent, so lookups and inserts need no lock.
   */
  public final ConcurrentHashMap parsers = new ConcurrentHashMap();
  /**
   * Its value must be an InfoFactory, read on every cache miss.
   */
  public final TypedHolder schemaFactory = new TypedHolder(1);

  public final MessageCodec getParser(Class messageType) {
    ViewUtils.checkNotNull(messageType, "messageType");
    MessageCodec parser = (MessageCodec) parsers.get(messageType);
    if (parser == null) {
      Class generatedMessageV3Class = SchemaSupport.generatedMessageClass;
      // Classes that are not lite must extend the full generated base. The check is skipped when
      // that base class is null.
      if (!LiteMessage.class.isAssignableFrom(messageType)) {
        Class base = SchemaSupport.generatedMessageClass;
        if (base != null && !base.isAssignableFrom(messageType)) {
          SwitchedDispatcher.throwIllegalArgument("Message classes must extend GeneratedMessageV3 or GeneratedMessageLite");
          return null;
        }
      }
      RawSchemaInfo info = (RawSchemaInfo) ((InfoFactory) schemaFactory.value).infoFor(messageType);
      // Bit 2 of the flags selects the message-set codec. With flags 3, 3 & 2 is 2 and a
      // MessageSetCodec is built; with flags 1, the result is 0 and a FieldCodec is built.
      boolean isMessageVisitorAvailable = (info.flags & 2) == 2;
      boolean isGeneratedMessageLite = LiteMessage.class.isAssignableFrom(messageType);
      if (isMessageVisitorAvailable) {
        if (isGeneratedMessageLite) {
          UnknownFieldHandler factory = SchemaSupport.liteUnknownFields;
          ExtensionHandler extensionResolver = ExtensionHandlers.lite;
          BaseMessage objectInfo = info.defaultInstance;
          parser = new MessageSetCodec(factory, extensionResolver, objectInfo);
        } else {
          UnknownFieldHandler factory = SchemaSupport.fullUnknownFields;
          ExtensionHandler extensionResolver = ExtensionHandlers.full;
          // The full runtime path cannot continue without the full extension handler and fails
          // with an illegal-state error.
          if (extensionResolver == null) {
            SwitchedDispatcher.throwIllegalStateMessage("Protobuf runtime is not correctly loaded.");
            return null;
          }
          BaseMessage objectInfo = info.defaultInstance;
          parser = new MessageSetCodec(factory, extensionResolver, objectInfo);
        }
      } else if (isGeneratedMessageLite) {
        // When the syntax ordinal is not 1, the lite extension handler is passed; when it is 1,
        // null is passed and no extension handler is used.
        if (StringUtils2.ordinalOf(info.getSyntax()) != 1) {
          InstanceFactory newFieldInfo = InstanceFactories.lite;
          ListFieldHandler messageSetUtil = ListFieldHandlers.lite;
          UnknownFieldHandler factory = SchemaSupport.liteUnknownFields;
          ExtensionHandler extensionResolver = ExtensionHandlers.lite;
          MapFieldHandler proto2 = MapFieldHandler.lite;
          parser = FieldCodec.newCodec(info, newFieldInfo, messageSetUtil, factory, extensionResolver, proto2);
        } else {
          InstanceFactory newFieldInfo = InstanceFactories.lite;
          ListFieldHandler messageSetUtil = ListFieldHandlers.lite;
          UnknownFieldHandler factory = SchemaSupport.liteUnknownFields;
          MapFieldHandler proto2 = MapFieldHandler.lite;
          parser = FieldCodec.newCodec(info, newFieldInfo, messageSetUtil, factory, null, proto2);
        }
      } else if (StringUtils2.ordinalOf(info.getSyntax()) != 1) {
        InstanceFactory newFieldInfo = InstanceFactories.full;
        ListFieldHandler messageSetUtil = ListFieldHandlers.full;
        UnknownFieldHandler factory = SchemaSupport.fullUnknownFields;
        ExtensionHandler extensionResolver = ExtensionHandlers.full;
        if (extensionResolver == null) {
          SwitchedDispatcher.throwIllegalStateMessage("Protobuf runtime is not correctly loaded.");
          return null;
        }
        MapFieldHandler proto2 = MapFieldHandler.full;
        parser = FieldCodec.newCodec(info, newFieldInfo, messageSetUtil, factory, extensionResolver, proto2);
      } else {
        InstanceFactory newFieldInfo = InstanceFactories.full;
        ListFieldHandler messageSetUtil = ListFieldHandlers.full;
        UnknownFieldHandler factory = SchemaSupport.fullUnknownFields;
        MapFieldHandler proto2 = MapFieldHandler.full;
        parser = FieldCodec.newCodec(info, newFieldInfo, messageSetUtil, factory, null, proto2);
      }
      // If another thread stored a codec first, that one is returned and the codec built here is
      // discarded, so all callers share one instance.
      MessageCodec existing = (MessageCodec) parsers.putIfAbsent(messageType, parser);
      return existing != null ? existing : parser;
    }
    return parser;
  }
}
