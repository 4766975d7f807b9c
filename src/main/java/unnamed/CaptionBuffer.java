/*
 * Buffers caption text one line at a time, tracking which italic, underline and color runs are
 * open by their start offsets, where -1 means no run is open. writeChar appends characters to the
 * live builder. On a newline, buildLine snapshots the line with every still-open run closed at its
 * end and stores it in lines. The open runs then restart at offset 0 of the next line, and old
 * lines are trimmed. setStyle and setColors close a run in the live buffer when its state changes
 * and open a new run at the current length. reset must run before use, so the constructor calls
 * it.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;

public final class CaptionBuffer {

  /**
   * Channel code 2 maps to 255 and alpha code 0 maps to 255, so DEFAULT_FOREGROUND is opaque white
   * and DEFAULT_BACKGROUND (all zero codes) is opaque black.
   */
  public static final int DEFAULT_FOREGROUND = makeColor(2, 2, 2, 0);
  public static final int DEFAULT_BACKGROUND = makeColor(0, 0, 0, 0);

  public static final int[] CHARSET_INDEXES = new int[] {0, 1, 2, 3, 4, 3, 4};
  public static final boolean[] VISIBLE_FLAGS = new boolean[] {false, false, false, true, true, true, false};
  public static final int[] ITALIC_FLAGS = new int[] {0, 0, 0, 0, 0, 0, 2};
  public static final int[] BOLD_FLAGS = new int[] {0, 0, 0, 0, 0, 2, 0};
  public static final int[] COLUMN_WIDTHS = new int[] {3, 3, 3, 3, 3, 3, 1};
  public static final int[] FLASH_MODES = new int[] {0, 0, 0, 0, 0, 3, 3};

  /**
   * makeColor(0, 0, 0, 3) has alpha code 3, which maps to alpha 0, so these entries are fully
   * transparent black; every other entry is the opaque black default.
   */
  public static final int[] BACKGROUND_COLORS = new int[] {DEFAULT_BACKGROUND, DEFAULT_BACKGROUND, DEFAULT_BACKGROUND, DEFAULT_BACKGROUND, DEFAULT_BACKGROUND, makeColor(0, 0, 0, 3), makeColor(0, 0, 0, 3)};
  public static final int[] FOREGROUND_COLORS = new int[] {DEFAULT_BACKGROUND, makeColor(0, 0, 0, 3), DEFAULT_BACKGROUND, DEFAULT_BACKGROUND, makeColor(0, 0, 0, 3), DEFAULT_BACKGROUND, DEFAULT_BACKGROUND};

  /**
   * Holds only the current, unfinished line; each newline moves its contents into lines and clears
   * it.
   */
  public final SpannableStringBuilder buffer = new SpannableStringBuilder();

  public int tabOffset;
  public int foregroundColor;
  public int backgroundColor;
  public int lineCount;

  /**
   * Finished lines as SpannableStrings, oldest first; lineCount mirrors its size after each
   * newline.
   */
  public final ArrayList lines = new ArrayList();
  public int scrollPosition;
  public int maxLines;
  public int marginLeft;
  public int marginRight;

  /**
   * Each start is an offset into buffer where an open run begins, or -1 when that style is off;
   * buildLine and the setters rely on this sentinel.
   */
  public int italicStart;
  public int underlineStart;
  public int foregroundStart;
  public int backgroundStart;

  public int defaultBackground;
  public boolean isHidden;
  public boolean isBold;
  public boolean isFlashing;
  public int mode;
  public int column;
  public int row;

  public CaptionBuffer() {
    reset();
  }

  /**
   * Each argument is a two-bit code checked against 4. Opacity codes 0 and 1 give alpha 255, 2
   * gives 127 and 3 gives 0. For example, makeColor(2, 0, 2, 2) yields argb(127, 255, 0, 255).
   */
  public static int makeColor(final int axis1, final int axis2, final int axis3, int alpha) {
    ViewUtils.checkIndex(axis1, 4);
    ViewUtils.checkIndex(axis2, 4);
    ViewUtils.checkIndex(axis3, 4);
    ViewUtils.checkIndex(alpha, 4);
    // Maps the two-bit opacity code to an alpha value
    switch (alpha) {
      case 1:
      case 0:
        alpha = 255;
        break;
      case 2:
        alpha = 127;
        break;
      case 3:
        alpha = 0;
        break;
      default:
        alpha = 255;
        break;
    }
    // Channel codes 0 and 1 collapse to 0, while 2 and 3 give full intensity, so only four levels
    // of input become two output levels.
    final int r = axis1 > 1 ? 255 : 0;
    final int g = axis2 > 1 ? 255 : 0;
    final int b = axis3 > 1 ? 255 : 0;
    return Color.argb(alpha, r, g, b);
  }

  /**
   * Only '\n' ends a line; any other char, including '\r', is appended to the live buffer as text.
   */
  public final void writeChar(final char c) {
    final SpannableStringBuilder b = buffer;
    if (c == '\n') {
      final SpannableString string = buildLine();
      lines.add(string);
      b.clear();
      // Open runs are reset to offset 0 rather than -1, so a style still active at the newline
      // carries over to the start of the next line.
      if (italicStart != -1) {
        italicStart = 0;
      }
      if (underlineStart != -1) {
        underlineStart = 0;
      }
      if (foregroundStart != -1) {
        foregroundStart = 0;
      }
      if (backgroundStart != -1) {
        backgroundStart = 0;
      }
      // Drops the oldest lines until the count is below both maxLines and 15. With the default
      // maxLines of 15, adding the fifteenth line removes the first, so 14 lines remain.
      while ((lines.size() >= maxLines) || (lines.size() >= 15)) {
        lines.remove(0);
      }
      lineCount = lines.size();

    } else {
      b.append(c);
    }
  }

  public final SpannableString buildLine() {
    // Works on a copy so that closing the open runs for the snapshot leaves the live buffer's runs
    // open for more text.
    final SpannableStringBuilder builder = new SpannableStringBuilder(buffer);
    final int length = builder.length();
    // An empty line gets no spans, and the result is an empty SpannableString.
    if (length > 0) {
      if (italicStart != -1) {
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge later is
        // not covered by the span.
        builder.setSpan(new StyleSpan(Typeface.ITALIC), italicStart, length, 33);
      }
      if (underlineStart != -1) {
        builder.setSpan(new UnderlineSpan(), underlineStart, length, 33);
      }
      if (foregroundStart != -1) {
        builder.setSpan(new ForegroundColorSpan(foregroundColor), foregroundStart, length, 33);
      }
      if (backgroundStart != -1) {
        builder.setSpan(new BackgroundColorSpan(backgroundColor), backgroundStart, length, 33);
      }
    }
    return new SpannableString(builder);
  }

  /**
   * Restores the initial state: no stored lines, all runs closed, maxLines 15, mode 4, and default
   * colors. The background reads defaultBackground, so that field is assigned first.
   */
  public final void reset() {
    lines.clear();
    buffer.clear();
    italicStart = -1;
    underlineStart = -1;
    foregroundStart = -1;
    backgroundStart = -1;
    lineCount = 0;
    isBold = false;
    isFlashing = false;
    mode = 4;
    isHidden = false;
    column = 0;
    row = 0;
    scrollPosition = 0;
    maxLines = 15;
    tabOffset = 0;
    marginLeft = 0;
    marginRight = 0;
    defaultBackground = DEFAULT_BACKGROUND;
    foregroundColor = DEFAULT_FOREGROUND;
    backgroundColor = defaultBackground;
  }

  /**
   * Closes the open foreground or background run with its old color when the color changes. It
   * then opens a new run at the current length only for a non-default color.
   */
  public final void setColors(final int foregroundColor, final int backgroundColor) {
    if (foregroundStart != -1) {
      if (this.foregroundColor != foregroundColor) {
        buffer.setSpan(new ForegroundColorSpan(this.foregroundColor), foregroundStart, buffer.length(), 33);
      }
    }
    // A default color neither opens a new run nor replaces the stored color, so foregroundStart
    // and foregroundColor keep their earlier values.
    if (foregroundColor != DEFAULT_FOREGROUND) {
      foregroundStart = buffer.length();
      this.foregroundColor = foregroundColor;
    }
    if (backgroundStart != -1) {
      if (this.backgroundColor != backgroundColor) {
        buffer.setSpan(new BackgroundColorSpan(this.backgroundColor), backgroundStart, buffer.length(), 33);
      }
    }
    if (backgroundColor != DEFAULT_BACKGROUND) {
      backgroundStart = buffer.length();
      this.backgroundColor = backgroundColor;
    }
  }

  /**
   * Toggles italic and underline independently. Turning a style off spans it from its start to the
   * current end and marks it -1, turning it on records the current length, and repeating the
   * current state does nothing.
   */
  public final void setStyle(final boolean italic, final boolean underline) {
    if (italicStart != -1) {
      if (!italic) {
        buffer.setSpan(new StyleSpan(Typeface.ITALIC), italicStart, buffer.length(), 33);
        italicStart = -1;
      }
    } else if (italic) {
      italicStart = buffer.length();
    }
    if (underlineStart == -1) {
      if (underline) {
        underlineStart = buffer.length();
      }
    } else if (!underline) {
      buffer.setSpan(new UnderlineSpan(), underlineStart, buffer.length(), 33);
      underlineStart = -1;
    }
  }
}
