package unnamed;

import ir.privitra.app.Base;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class HelpVideos {

    /** Maps a user stage to its help video URL. */
    public static final Map<Integer, String> helpVideos;

    static {
        LabelPair[] pairs = {
                new LabelPair(1, "https://media.example/app/help1.mp4"),
                new LabelPair(2, "https://media.example/app/help2.mp4"),
                new LabelPair(3, "https://media.example/app/help3.mp4")
        };
        // LinkedHashMap keeps the entries in stage order 1, 2, 3. The capacity is sized for three
        // entries.
        LinkedHashMap<Integer, String> map = new LinkedHashMap<>(MapUtils.mapCapacity(3));
        MapUtils.putAll(map, pairs);
        helpVideos = map;
    }

    /**
     * Returns the preferences key that marks the help video of the given
     * stage as hidden for the current user.
     */
    public static String hiddenHelpKey(int stage) {
        Base base = Base.instance;
        // user_id may be stored as a Long or an Integer. If it is absent or of any other type, -1
        // is used. For example, user 42 and stage 3 give "help_video_hidden_42_3".
        Object userId = AppSettings.getPrefs().getAll().get("user_id");
        Long longUserId = -1L;
        if (userId instanceof Long) {
            longUserId = (Long) userId;
        } else if (userId instanceof Integer) {
            longUserId = ((Integer) userId).longValue();
        }
        return "help_video_hidden_" + longUserId + "_" + stage;
    }

    /**
     * Returns the stage for the student's education level: 1 for levels 1-4,
     * 2 for levels 5-7, 3 for levels 8-16, and null for any other level.
     */
    public static Integer getUserStage() {
        Base base = Base.instance;
        int studentEdu = AppSettings.getStudentEdu();

        // Level 4 gives 1, level 7 gives 2, level 16 gives 3, and levels 0 and 17 give null.
        int stage;
        if (1 <= studentEdu && studentEdu < 5) {
            stage = 1;
        } else if (5 <= studentEdu && studentEdu < 8) {
            stage = 2;
        } else if (8 <= studentEdu && studentEdu < 17) {
            stage = 3;
        } else {
            return null;
        }

        int storedStage = AppSettings.getPrefs().getInt("UserStage", stage);
        if (storedStage == stage) {
            return storedStage;
        }
        return stage;
    }
}
