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
		// A null sequence is treated as empty.
		if (self == null) {
			self = "";
		}

		if (this.atLineStart) {
			this.atLineStart = false;
			this.out.append("  ");
		}

		// Whether the next write indents depends only on the character at end - 1.
		this.atLineStart = self.length() > 0 && self.charAt(end - 1) == '\n';
		this.out.append(self, start, end);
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
		if (this.atLineStart) {
			this.atLineStart = false;
			this.out.append("  ");
		}
		this.atLineStart = ch == '\n';
		this.out.append(ch);
		return this;
	}
}
