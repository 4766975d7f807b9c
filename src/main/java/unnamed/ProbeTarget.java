package unnamed;

/** Something SortOrderComparator kind 13 ranks by whether it runs on Android. */
public interface ProbeTarget {
}
