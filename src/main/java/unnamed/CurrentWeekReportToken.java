/*
 * Empty subclass that fixes TypeToken's type argument as a List of CurrentWeekReportItem.
 */
package unnamed;

import ir.privitra.app.model.res.CurrentWeekReportItem;

import java.util.List;

public final class CurrentWeekReportToken extends TypeToken<List<? extends CurrentWeekReportItem>> {
}
