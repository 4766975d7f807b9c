package unnamed;

/** The set of ids a Navigator is known by (Navigator.IDS); RunnableTask2 kind 3 only reads it. */
public final class Ids {
}
