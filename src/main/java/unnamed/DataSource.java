package unnamed;

/** Where an observable state gets its value from. */
public interface DataSource {
}
