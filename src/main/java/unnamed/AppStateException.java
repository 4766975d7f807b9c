/*
 * Unchecked IllegalStateException subtype with constructors for no message, a message, or a
 * message plus cause.
 */
package unnamed;

public final class AppStateException extends IllegalStateException {
    
    public AppStateException() {}

    
    public AppStateException(String str) {
        super(str);
    }

    
    public AppStateException(String str, Throwable e) {
        super(str, e);
    }
}
