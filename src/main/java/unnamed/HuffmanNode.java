/*
 * Either an inner node with 256 child slots or a leaf with null children and a symbol.
 */
package unnamed;

/**
 * A node of the HPACK Huffman tree. An inner node has 256 children (indexed by the next byte of
 * input); a leaf has none and gives its symbol and the number of bits its code takes.
 */
public final class HuffmanNode {
    public final Object children;
    public final int symbol;
    public final int bits;

    public HuffmanNode() {
        this.children = new HuffmanNode[256];
        this.symbol = 0;
        this.bits = 0;
    }

    public HuffmanNode(int symbol, int codeBitCount) {
        this.children = null;
        this.symbol = symbol;
        int remainder = codeBitCount & 7;
        // bits is how many bits of the last input byte the code uses: 13 bits gives 5, and 24 bits
        // gives 8, because a remainder of 0 means the whole byte.
        this.bits = remainder == 0 ? 8 : remainder;
    }
}
