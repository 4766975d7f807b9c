/*
 * Gson TypeToken that captures the generic type List<? extends CurrentWeekReportItem>.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import ir.privitra.app.model.res.CurrentWeekReportItem;

import java.util.List;

public final class CurrentWeekReportListType extends TypeToken<List<? extends CurrentWeekReportItem>> {
}
