package unnamed;

/**
 * Holder of five views of a small layout, in the order the layout's binding lists them (for
 * example the access card: card, enroll button, refresh button, glow, icon; the study screen:
 * root, button, all-books, grades and recent-books lists).
 */
public final class Encoder2 {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;

    /** An empty holder whose views are filled in one by one. */
    public Encoder2(int unused) {
    }

    public Encoder2(Object first, Object second, Object third, Object fourth, Object fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
