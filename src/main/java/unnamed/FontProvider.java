package unnamed;

import androidx.emoji2.text.EmojiCompat;

/** What loads the emoji font's metadata and tells a callback when it is done (EmojiCompat's loader). */
public interface FontProvider extends EmojiCompat.MetadataRepoLoader {
}
