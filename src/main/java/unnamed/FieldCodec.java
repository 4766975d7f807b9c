/*
 * Holds the schema info together with the five helpers a codec needs: instances, repeated fields,
 * unknown fields, extensions and map fields. It keeps them in final fields and does no encoding
 * work itself.
 */
package unnamed;

/** The codec of a message class built from its schema information, field by field. */
public final class FieldCodec implements MessageCodec {
    public final RawSchemaInfo info;
    public final InstanceFactory instances;
    public final ListFieldHandler lists;
    public final UnknownFieldHandler unknownFields;
    public final ExtensionHandler extensions;
    public final MapFieldHandler maps;

    public FieldCodec(RawSchemaInfo info, InstanceFactory instances, ListFieldHandler lists, UnknownFieldHandler unknownFields, ExtensionHandler extensions, MapFieldHandler maps) {
        this.info = info;
        this.instances = instances;
        this.lists = lists;
        this.unknownFields = unknownFields;
        this.extensions = extensions;
        this.maps = maps;
    }

    /** Extensions may be null for proto3 classes, which have none. */
    public static FieldCodec newCodec(RawSchemaInfo info, InstanceFactory instances, ListFieldHandler lists, UnknownFieldHandler unknownFields, ExtensionHandler extensions, MapFieldHandler maps) {
        return new FieldCodec(info, instances, lists, unknownFields, extensions, maps);
    }
}
