package unnamed;

/**
 * An entry a suspending repository call works on, kept across its suspensions.
 */
public class RepositoryEntry {
}
