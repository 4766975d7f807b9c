package unnamed;

/**
 * Marker interface; it adds no members to BaseCallback.
 */
public interface DashboardCallback extends BaseCallback {
}
