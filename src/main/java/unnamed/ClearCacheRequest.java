/*
 * An ApiRequest whose response handler clears locally stored data for one account and then
 * notifies callers. handleResponse ignores the JSON payload and reads the OAuth flow and module
 * host from callbackBundle. It runs two blocking database operations keyed by the account's zuid,
 * removes that zuid from the scope token cache, then fires two callbacks and finally reports
 * success with TRUE.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import java.util.HashMap;
import androidx.room.util.DBUtil;

public final class ClearCacheRequest extends ApiRequest {
    public UpdateCompleteListener callbackBundle;

    public ClearCacheRequest(int i, String str2, Response.ErrorListener errorListener) {
        super(i, str2, errorListener);
    }

    @Override
    public final void handleResponse(JsonPayload json2) {
        UpdateCompleteListener callbackBundle = this.callbackBundle;
        // Without a bundle there is nothing to clear or notify, so the response is dropped
        // silently.
        if (callbackBundle == null) {
            return;
        }
        OAuthFlow oAuthFlow = (OAuthFlow) callbackBundle.authFlow;
        ModuleHost moduleHost = (ModuleHost) callbackBundle.moduleHost;
        Context context = oAuthFlow.context;
        Account2.Companion factory = Account2.Companion;
        Account2 account = factory.getInstance(context);
        String accountId = oAuthFlow.accountInfo.zuid;
        // performBlocking returns only after the callable has run on the account database, so both
        // database tasks finish before the cache and callback steps below.
        DBUtil.performBlocking(account.database, false, true, new Callback4(accountId, 6));
        Account2 account2 = factory.getInstance(oAuthFlow.context);
        String accountId2 = oAuthFlow.accountInfo.zuid;
        DBUtil.performBlocking(account2.database, false, true, new StoreActionFunction(accountId2, 27));
        HashMap tokenCache = ScopeTokenManager.getInstance(oAuthFlow.context).getTokenCache();
        // The cached token entry is removed only after both database steps; then the two callbacks
        // run, and onSuccess comes last.
        tokenCache.remove(oAuthFlow.accountInfo.zuid);
        ((CallbackOwner) moduleHost.value).invoke();
        ((CallbackOwner) moduleHost.extra).invoke();
        ((SsoCallback) moduleHost.holder).onSuccess(Boolean.TRUE);
    }
}
