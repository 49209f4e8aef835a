/*
 * Immutable value holding a token, its expiration timestamp and an auth status, with
 * field-by-field equality and hashing.
 */
package unnamed;

public final class TokenResult {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final AuthStatus responseCode;

    public TokenResult(String str, long j, AuthStatus authStatus) {
        this.token = str;
        this.tokenExpirationTimestamp = j;
        this.responseCode = authStatus;
    }

    /**
     * Returns the Firebase installations TokenResult builder, not this class, with the expiration
     * timestamp preset to 0.
     */
    public static com.google.firebase.installations.remote.TokenResult.Builder createDefault() {
        return com.google.firebase.installations.remote.TokenResult.builder().setTokenExpirationTimestamp(0L);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TokenResult) {
            TokenResult other = (TokenResult) obj;
            String str = this.token;
            // Token and responseCode compare null-safely, so two results with null tokens can
            // still be equal; the timestamps must match exactly.
            if ((str == null ? other.token == null : str.equals(other.token)) && this.tokenExpirationTimestamp == other.tokenExpirationTimestamp) {
                AuthStatus authStatus = this.responseCode;
                if (authStatus == null ? other.responseCode == null : authStatus.equals(other.responseCode)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String str = this.token;
        // Each field is XORed into a running value that is multiplied by 1000003. The long
        // timestamp first folds its upper and lower 32 bits together with XOR.
        int hashCode = ((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003;
        long timestamp = this.tokenExpirationTimestamp;
        int combined = (((int) (timestamp ^ (timestamp >>> 32))) ^ hashCode) * 1000003;
        AuthStatus authStatus = this.responseCode;
        // A null responseCode contributes 0, matching the null-safe equals.
        return (authStatus != null ? authStatus.hashCode() : 0) ^ combined;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "TokenResult{token=" + this.token + ", tokenExpirationTimestamp=" + this.tokenExpirationTimestamp + ", responseCode=" + this.responseCode + "}";
    }
}
