/*
 * Stand-in for the Pushy push SDK's PushyException (the Pushy SDK is not served by any registry here).
 * Plain stand-in: the error the registration calls throw.
 */
package me.pushy.sdk.util.exceptions;

public class PushyException extends Exception {
    public PushyException(String message) {
        super(message);
    }

    public PushyException(String message, Throwable cause) {
        super(message, cause);
    }
}
