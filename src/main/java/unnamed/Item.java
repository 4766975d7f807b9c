package unnamed;

/** Something a holder binds to show it. */
public interface Item {
}
