/*
 * The map is static, so it is shared by every instance and outlives each view model; saveToday
 * replaces any earlier value for a category while holding the map's lock.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;

/** The active-products screen's state: today's value per category, kept for the process. */
public class StatsViewModel extends ViewModel {

    public static final HashMap<String, Long> todayByCategory = new HashMap<>();

    public static void saveToday(Long today, String category) {
        synchronized (todayByCategory) {
            todayByCategory.put(category, today);
        }
    }
}
