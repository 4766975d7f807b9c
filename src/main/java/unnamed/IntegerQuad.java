/*
 * Immutable holder for four boxed Integer values; none is checked, so each may be null.
 */
package unnamed;

public final class IntegerQuad {

    public final Integer first;
    public final Integer second;
    public final Integer third;
    public final Integer fourth;

    public IntegerQuad(Integer first, Integer second, Integer third, Integer fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
