/*
 * Looks up an account's SqlDatabase by a string key and reports whether the session is connected.
 */
package unnamed;

public interface AccountSession {
    SqlDatabase findAccount(String str);

    boolean isConnected();
}
