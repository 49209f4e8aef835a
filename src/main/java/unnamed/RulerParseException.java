/*
 * Exception that carries only a message, passed up to MessageException.
 */
package unnamed;

public final class RulerParseException extends MessageException {
    public RulerParseException(String message) {
        super(message);
    }
}
