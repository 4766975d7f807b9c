/*
 * Builds the per-account key that stored data is grouped under. A known student id is preferred,
 * and the authorization header is the fallback.
 */
package unnamed;

/**
 * The key of the signed-in account that drafts and alarms are stored under, so that another
 * account on the same device does not pick them up.
 */
public final class AccountStore {

    private AccountStore() {
    }

    /**
     * "student:" and the stored student_id when a positive one is stored, for example
     * "student:42"; otherwise the lowercase SHA-256 hex of the authorization header.
     */
    public static String currentAccount() {
        // -1 stands for "no id stored". Zero and negative values also fall through to the
        // header-based key.
        long studentId = AppSettings.getPrefs().getLong("student_id", -1L);
        if (studentId > 0L) {
            return "student:" + studentId;
        }
        // The fallback key changes whenever the authorization header changes, even for the same
        // student.
        return PlanningAccessStore.getAccessKey(AppSettings.getAuthorizationHeader());
    }
}
