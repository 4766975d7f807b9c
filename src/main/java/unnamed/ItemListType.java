package unnamed;

import java.util.List;

/** @noinspection ALL*/
public final class ItemListType extends TypeToken<List<? extends ChapterItem>> {
}
