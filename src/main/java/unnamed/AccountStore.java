package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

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
        long studentId = AppSettings.getPrefs().getLong("student_id", -1L);
        if (studentId > 0L) {
            return "student:" + studentId;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(AppSettings.getAuthorizationHeader().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
