/*
 * IOException for a CodedOutputStream that runs out of room in a flat byte array. The constructors
 * taking an IndexOutOfBoundsException use a fixed message, and the one with a message appends it
 * after a colon.
 */
package unnamed;

import java.io.IOException;

public final class OutOfSpaceException extends IOException {
    public OutOfSpaceException(IndexOutOfBoundsException e) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", e);
    }

    public OutOfSpaceException(String s) {
        super(s);
    }

    public OutOfSpaceException(String message, IndexOutOfBoundsException e) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(message), e);
    }

    public OutOfSpaceException(String message, Throwable e) {
        super(message, e);
    }
}
