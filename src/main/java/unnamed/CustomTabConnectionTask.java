/*
 * Callback for one keyed sign-in step. On success it saves the user profile in the repository for
 * the SDK's context and then delivers the token under the key. On failure it delivers an error
 * code under the same key. reset does nothing.
 */
package unnamed;

import android.content.Context;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.IAMToken;
import com.zoho.accounts.zohoaccounts.IAMErrorCodes;

public final class CustomTabConnectionTask extends AbstractStatementHolder {

    public final IAMOAuth2SDK owner;
    public final UserProfile request;
    public final String key;
    public final IAMErrorCodes fallback;

    public CustomTabConnectionTask(IAMOAuth2SDK appContainer, UserProfile userProfile, String key, IAMErrorCodes errorCode) {
        super();
        this.owner = appContainer;
        this.request = userProfile;
        this.key = key;
        this.fallback = errorCode;
    }

    @Override
    public final void setCallback(IAMToken deviceInfo) {
        Context context = this.owner.context;
        // The profile is saved first, and then the token goes to the shared result handler under
        // the same key that the error path uses.
        ProfileRepository.INSTANCE.forContext(context).save(request);
        IAMOAuth2SDK.deliverResult(this.key, deviceInfo, IAMOAuth2SDK.resultHandler);
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void setListener(com.zoho.accounts.zohoaccounts.IAMErrorCodes errorCode) {
        // A null code is replaced by the fallback given at construction, so this path never passes
        // null to deliverError.
        if (errorCode == null) {
            errorCode = this.fallback;
        }
        IAMOAuth2SDK.deliverError(this.key, errorCode);
    }
}
