/*
 * Handles taps on the quiz's current word. It looks up the word at the fragment's current index,
 * then either toggles its marked flag in memory, the database and the icon, or plays its audio
 * with a short-lived MediaPlayer.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import ir.privitra.app.R;
import ir.privitra.app.WordsQuizFragment;

import java.io.IOException;

/**
 * The two icons of the word being asked in the words quiz, chosen by kind: 0 marks the word, or
 * unmarks it, in the words table (the marked-words tab lists the marked ones); 1 plays the word's
 * audio when it has one.
 */
public final class WordActionClickListener implements View.OnClickListener {
    public final WordsQuizFragment fragment;
    public final ShapeAppearanceBuilder views;
    public final int kind;

    public WordActionClickListener(WordsQuizFragment fragment, ShapeAppearanceBuilder views, int kind) {
        this.fragment = fragment;
        this.views = views;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        WordsQuizFragment fragment = this.fragment;
        // The index is read at tap time, so the listener always acts on the word showing now.
        WordItem item = (WordItem) fragment.words.get(fragment.currentIndex);
        if (kind == 0) {
            // Any value other than 0 becomes 0, so the flag always ends up as 0 or 1.
            item.marked = item.marked == 0 ? 1 : 0;
            // Bound arguments write the same value that is kept in memory, so the item and the
            // table agree.
            AppSettings.getDatabase().execSQL("UPDATE words SET marked = ? WHERE word_id = ?",
                    new Object[]{item.marked, item.id});
            ((ImageView) views.topLeftCorner).setImageResource(item.marked == 0 ? 2131231006 : R.drawable.marked);
            return;
        }
        // Without an audio source, a short toast shows and nothing plays.
        if (item.audio == null) {
            Toast.makeText(fragment.requireContext(),
                    "\u0635\u062f\u0627\u06cc \u0627\u06cc\u0646 \u0644\u063a\u062a \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a.", Toast.LENGTH_SHORT).show();
            return;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(item.audio);
            // Releasing on completion frees each player once the word has finished playing.
            player.setOnCompletionListener(MediaPlayer::release);
            // prepare is synchronous, so the tapping thread waits until the source is ready.
            player.prepare();
            player.start();
        } catch (IOException e) {
            player.release();
        }
    }
}
