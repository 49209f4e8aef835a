/*
 * Stand-in for the sign-in SDK's database-open failure (outside code that no registry serves), as
 * SqlCipherDatabaseManager.open throws it: an unchecked exception with a message and its cause.
 */
package unnamed;

public final class DatabaseOpenException extends RuntimeException {
    public DatabaseOpenException(String message, Throwable cause) {
        super(message, cause);
    }
}
