/*
 * Writes text to a wrapped Appendable with two spaces before each line's first character.
 * atLineStart carries across calls, so a line split over several appends is indented once.
 */
package unnamed;

import java.io.IOException;

/* Appendable decorator that indents every line by two spaces. */
public final class IndentingAppendable implements Appendable {
	public boolean atLineStart = true;
	public final Appendable out;

        public IndentingAppendable(final Appendable out) {
                this.out = out;
        }

	@Override
	public final Appendable append(CharSequence self, int start, int end) throws IOException {
		// Null is treated as empty text.
		if (self == null) {
			self = "";
		}

		// Each character goes through append(char), which tracks line starts.
		for (int i = start; i < end; i++) {
			this.append(self.charAt(i));
		}
		return this;
	}

	@Override
	public final Appendable append(CharSequence self) throws IOException {
		if (self == null) {
			self = "";
		}
		this.append(self, 0, self.length());
		return this;
	}

	@Override
	public final Appendable append(final char ch) throws IOException {
		// The indent is written lazily, before a line's first character, so "a\nb" becomes "  a\n
		// b" and a trailing newline leaves no dangling indent.
		if (this.atLineStart) {
			this.atLineStart = false;
			this.out.append("  ");
		}
		this.atLineStart = ch == '\n';
		this.out.append(ch);
		return this;
	}
}
