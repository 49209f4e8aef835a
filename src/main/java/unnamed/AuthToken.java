/*
 * Holds an access token with its scopes, type and absolute expiry in epoch milliseconds, and
 * decides whether the token is close to expiring.
 */
package unnamed;

public final class AuthToken {
    public final String extra;
    public final String scopes;
    public final String token;
    public final long validUpTo;
    public final String type;
    public String secondaryToken;

    public AuthToken(long l, String string, String string2, String string3, String string4, String string5) {
        this.token = string;
        this.validUpTo = l;
        this.scopes = string2;
        this.type = string3;
        this.secondaryToken = string4;
        this.extra = string5;
    }

    /**
     * This shorter constructor leaves secondaryToken null and sets extra to an empty string.
     */
    public AuthToken(long l, String string, String string2, String string3) {
        this.extra = "";
        this.scopes = string2;
        this.token = string;
        this.validUpTo = l;
        this.type = string3;
    }

    /**
     * Only type "AT" can count as expiring; with bl true the margin is 420000 ms, otherwise 60000
     * ms. For example, if validUpTo is five minutes ahead, true reports expiring and false does
     * not.
     */
    public final boolean isExpiring(boolean bl) {
        if (this.type.equals("AT")) {
            long l = bl ? 420000L : 60000L;
            if (this.validUpTo - l < System.currentTimeMillis()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        return "Scopes='" + this.scopes + "'\n, Token='" + this.token + "'\n, Type='" + this.type + "'\n, ValidUpto=" + this.validUpTo;
    }
}
