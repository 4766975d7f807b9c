package unnamed;

/** @noinspection ALL*/
public final class ValueHolder2 {
    /** @noinspection ALL*/
    public String text;
    /** @noinspection ALL*/
    public InAppMessage value;
}
