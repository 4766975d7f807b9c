package unnamed;

/** What a ValueResolver gives for an owner it can handle (a parser made for a format). */
public interface ResolvedValue {
}
