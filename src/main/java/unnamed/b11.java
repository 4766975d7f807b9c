/*
 * Two-way conversion: formatTimeout turns a value into text and parseTimeout turns that text back.
 */
package unnamed;

/** Writes a header value as ASCII text and reads it back. */
public interface b11 {
    String formatTimeout(Object value);

    Object parseTimeout(String text);
}
