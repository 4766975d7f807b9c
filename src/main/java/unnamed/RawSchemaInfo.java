/*
 * Only the flags are decoded, once, from the first character or characters of the description at
 * construction; info and objects are kept as given for later readers.
 */
package unnamed;

/**
 * A message class's schema information as generated code gives it: the default instance, the
 * encoded description and the objects (field names, classes) it refers to. The first character
 * of the description holds the flags: bit 1 set is proto2, clear is proto3; bit 2 marks a message
 * set.
 */
public final class RawSchemaInfo {
    public final BaseMessage defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawSchemaInfo(BaseMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        int flags = 0;
        if (info.length() > 0) {
            char c = info.charAt(0);
            // A character below 0xD800 holds the whole value by itself.
            if (c < 0xD800) {
                flags = c;
            } else {
                // Characters from 0xD800 continue over the next ones, 13 bits at a time.
                flags = c & 0x1FFF;
                // With the characters 0xE001 and 0x0002, the first gives 1 and the second stops
                // the loop and adds 2 << 13, so flags is 0x4001.
                int shift = 13;
                int i = 1;
                while (i < info.length() && (c = info.charAt(i++)) >= 0xD800) {
                    flags |= (c & 0x1FFF) << shift;
                    shift += 13;
                }
                flags |= c << shift;
            }
        }
        this.flags = flags;
    }

    /** 0 for proto2, 1 for proto3. */
    public int getSyntax() {
        // Flags 3 have bit 1 set and give 0; flags 2 give 1.
        return (this.flags & 1) == 1 ? 0 : 1;
    }
}
