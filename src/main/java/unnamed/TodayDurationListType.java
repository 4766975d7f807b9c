/*
 * Captures the generic List type of TodayDurationRes, so Gson can deserialize such lists.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import ir.privitra.app.model.res.TodayDurationRes;

import java.util.List;

public final class TodayDurationListType extends TypeToken<List<? extends TodayDurationRes>> {
}
