/*
 * Forwards the result of a close-account token request to the SDK's static listener, when one is
 * registered. A successful token's payload goes to deliverResult. A failure becomes a new IAMToken
 * carrying the close_account error code.
 */
package unnamed;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.IAMToken;

public final class CloseAccountListener implements ResultListener {
    @Override
    public final void onResult(IAMToken value) {
        // A null token throws here before anything is delivered.
        value.getClass();
        ComponentHost2 componentHost2 = IAMOAuth2SDK.host;
        AbstractStatementHolder abstractStatementHolder = IAMOAuth2SDK.listener;
        if (abstractStatementHolder != null) {
            abstractStatementHolder.deliverResult(value.payload);
        }
    }

    @Override
    public final void onFailure() {
        AbstractStatementHolder abstractStatementHolder = IAMOAuth2SDK.listener;
        if (abstractStatementHolder != null) {
            abstractStatementHolder.deliverError(new IAMToken(AccountErrorCode.close_account));
        }
    }
}
