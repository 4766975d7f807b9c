/*
 * Decodes HPACK header data from a FrameSource: prefixed integers, string literals in raw or
 * Huffman form, and header names from the static table or a dynamic table. The dynamic table fills
 * headerTable from its end toward index 0, with entries in headIndex+1 .. length-1 and the newest
 * first, while tableSize tracks their summed sizes against headerTableSize. insertEntry evicts and
 * grows to keep that layout, and getHeader reads it; every inserted entry is also kept in entries.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import okio.ByteString;

public final class HpackReader {
    public final FrameSource source;
    public final ArrayList entries = new ArrayList();
    public int maxHeaderTableSize;
    public int headerTableSize;
    public HeaderEntry[] headerTable;
    public int headIndex;
    public int entryCount;
    public int tableSize;

    /**
     * An entry bigger than the whole limit empties the table and is not stored there; for example,
     * 5000 bytes against a 4096 limit.
     */
    public final void insertEntry(HeaderEntry entry) {
        this.entries.add(entry);
        int deltaTableSize = entry.size;
        int maxSize = this.headerTableSize;
        HeaderEntry[] table;
        if (deltaTableSize > maxSize) {
            Arrays.fill(this.headerTable, (Object) null);
            this.headIndex = this.headerTable.length - 1;
            this.entryCount = 0;
            this.tableSize = 0;
        } else {
            int newTableSize = this.tableSize + deltaTableSize;
            this.evict(newTableSize - maxSize);
            int newEntryCount = this.entryCount + 1;
            table = this.headerTable;
            // When the array is full it doubles and the old entries move to its upper half, which
            // keeps the newest-lowest order; for example, 8 slots become 16, the entries sit at
            // 8..15, and headIndex becomes 7.
            if (newEntryCount > table.length) {
                int table2Size = this.headerTable.length * 2;
                HeaderEntry[] grownTable = new HeaderEntry[table2Size];
                System.arraycopy(this.headerTable, 0, grownTable, this.headerTable.length, this.headerTable.length);
                this.headIndex = this.headerTable.length - 1;
                this.headerTable = grownTable;
                table = grownTable;
            }

            int index = this.headIndex--;
            table[index] = entry;
            ++this.entryCount;
            this.tableSize += entry.size;
        }
    }

    public final ByteString readLiteral() {
        byte b0 = this.source.readByte();
        byte huffmanFlag;
        if ((b0 & 128) == 128) {
            huffmanFlag = 1;
        } else {
            huffmanFlag = 0;
        }

        int length = this.readVarInt(b0 & 255, 127);
        ByteString result;
        if (huffmanFlag != 0) {
            // Huffman-decode the literal bytes
            Huffman huffman = Huffman.INSTANCE;
            long byteCount = (long) length;
            this.source.require(byteCount);
            byte[] encoded = this.source.readByteArray(byteCount);
            huffman.getClass();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int index = 0;
            int accumulator = 0;
            int accumulatorBits = 0;
            HuffmanNode root = huffman.root;

            HuffmanNode node = root;

            // The top eight unread bits index the node's 256 children. A leaf emits its symbol and
            // consumes only its own bit length, while an inner node consumes all eight and
            // descends.
            while (index < encoded.length) {
                accumulator = accumulator << 8 | encoded[index] & 255;
                accumulatorBits += 8;

                while (accumulatorBits >= 8) {
                    node = ((HuffmanNode[]) node.children)[accumulator >>> accumulatorBits - 8 & 255];
                    if ((HuffmanNode[]) node.children == null) {
                        out.write(node.symbol);
                        accumulatorBits -= node.bits;
                        node = root;
                    } else {
                        accumulatorBits -= 8;
                    }
                }
                index++;
            }

            // Leftover bits are left-aligned into one byte to find a final leaf; an inner node or
            // a code longer than the bits left ends decoding, so trailing padding bits are
            // dropped.
            while (accumulatorBits > 0) {
                node = ((HuffmanNode[]) node.children)[accumulator << 8 - accumulatorBits & 255];
                HuffmanNode[] children = (HuffmanNode[]) node.children;
                int bits = node.bits;
                if (children != null || bits > accumulatorBits) {
                    break;
                }

                out.write(node.symbol);
                accumulatorBits -= bits;
                node = root;
            }

            byte[] decoded = out.toByteArray();
            ByteString empty = ByteString.EMPTY;
            result = ByteString.of(decoded);
        } else {
            result = this.source.readByteString((long) length);
        }

        return result;
    }

    /**
     * Prefix bits below prefixMask are the value. A full prefix is followed by bytes that add
     * seven bits each, low group first, with prefixMask reused as the running sum. For example,
     * mask 31 and prefix 31 followed by 0x9A and 0x0A give 31+26+(10<<7) = 1337.
     */
    public final int readVarInt(int firstByte, int prefixMask) {
        int result;
        if ((firstByte & prefixMask) < prefixMask) {
            result = firstByte & prefixMask;
        } else {
            int shift = 0;

            while (true) {
                int b = this.source.readByte() & 255;
                if ((b & 128) == 0) {
                    result = (b << shift) + prefixMask;
                    break;
                }

                prefixMask += (b & 127) << shift;
                shift = shift + 7;
            }
        }

        return result;
    }

    /**
     * Drops the oldest entries from the array end until bytesToFree is covered or none remain,
     * then slides the survivors up by that count so they stay packed at the end; returns the
     * count.
     */
    public final int evict(int bytesToFree) {

        int evictedEntries = 0;

        if (bytesToFree > 0) {

            int i = this.headerTable.length - 1;
            int entriesToEvict = 0;

            for (; i >= this.headIndex && bytesToFree > 0; --i) {
                int size = this.headerTable[i].size;
                bytesToFree -= size;
                this.tableSize -= size;
                --this.entryCount;
                ++entriesToEvict;
            }

            HeaderEntry[] table = this.headerTable;
            i = this.headIndex;
            System.arraycopy(table, i + 1, table, i + 1 + entriesToEvict, this.entryCount);
            this.headIndex = i + entriesToEvict;
            evictedEntries = entriesToEvict;
        }

        return evictedEntries;
    }

    /**
     * Dynamic indexes start right after the static table, at the newest entry; anything outside
     * both tables goes to ErrorReporter.fail with index+1.
     */
    public final ByteString getHeader(int index) {
        ByteString name;
        if (index >= 0) {
            HeaderEntry[] staticHeaders = StaticTable.headers;
            if (index <= staticHeaders.length - 1) {
                name = staticHeaders[index].name;
                return name;
            }
        }

        int dynamicOffset = index - StaticTable.headers.length;
        int tableIndex = this.headIndex + 1 + dynamicOffset;
        if (tableIndex >= 0) {
            HeaderEntry[] table = this.headerTable;
            if (tableIndex < table.length) {
                name = table[tableIndex].name;
                return name;
            }
        }

        ErrorReporter.fail(index + 1, "Header index too large ");
        return null;
    }

    public HpackReader(okio.Source input) {
        this.headerTable = new HeaderEntry[8];
        this.headIndex = this.headerTable.length - 1;
        this.entryCount = 0;
        this.tableSize = 0;
        this.maxHeaderTableSize = 4096;
        this.headerTableSize = 4096;
        this.source = new FrameSource(input);
    }
}
