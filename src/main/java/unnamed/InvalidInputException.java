/*
 * An IllegalArgumentException subtype with message-only and message-plus-cause constructors, so
 * any handler for IllegalArgumentException also catches it.
 */
package unnamed;

public class InvalidInputException extends IllegalArgumentException {
    public InvalidInputException(String str) {
        super(str);
    }

    public InvalidInputException(String str, Throwable th) {
        super(str, th);
    }
}
