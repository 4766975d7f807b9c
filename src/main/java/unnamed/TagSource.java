/*
 * limit caps how many bytes a single readLine may consume.
 */
package unnamed;

/** Where header lines are read from: readLine gives the next line, at most limit bytes long. */
public interface TagSource {
    String readLine(long limit);
}
