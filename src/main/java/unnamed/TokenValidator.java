/*
 * Tells whether a stored auth entry's token is missing or near expiry.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class TokenValidator {

    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

    /**
     * For example, a token created at 1000 s with expiresIn 3000 s ends at 4000. At now = 1000 s
     * the limit is 4600, so it is stale.
     */
    public static boolean isTokenStale(StoredAuthEntry entry) {
        return TextUtils.isEmpty(entry.authToken)
                // tokens expiring within the next hour count as stale
                || (entry.tokenCreationEpochInSecs + entry.expiresInSecs
                        < (System.currentTimeMillis() / 1000 + 60 * 60));
    }
}
