/*
 * Exception subtype that only forwards a caller-supplied message to its parent.
 */
package unnamed;

public final class CustomMessageException extends ProtocolException2 {
    public CustomMessageException(String message) {
        super(message);
    }
}
