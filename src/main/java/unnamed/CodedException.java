/*
 * Declares an exception that passes its string and int arguments unchanged to
 * StacklessCancellation.
 */
package unnamed;

public final class CodedException extends StacklessCancellation {
    public CodedException(String string, int i) {
        super(string, i);
    }
}
