package unnamed;

/**
 * The probe SortOrderComparator kind 13 expects: its class loader is asked for
 * android.app.Application.
 */
public final class AppProbe implements ProbeTarget {
}
