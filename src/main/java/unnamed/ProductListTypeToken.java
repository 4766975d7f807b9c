/*
 * Carries the generic type List of ChapterState subtypes for Gson deserialization.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import java.util.List;

public final class ProductListTypeToken extends TypeToken<List<? extends ChapterState>> {
}
