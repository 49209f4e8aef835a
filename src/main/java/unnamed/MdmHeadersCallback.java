/*
 * Turns an SSO callback into a result for a suspended coroutine. Both outcomes resume the
 * continuation with the service's MDM headers; success also adds an Authorization header built
 * from the token. Resumption happens only while the continuation is active, so a cancelled caller
 * is not resumed.
 */
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlinx.coroutines.CancellableContinuation;

public final class MdmHeadersCallback implements SsoCallback {
    public final CancellableContinuation continuation;
    public final SsoService mdmProvider;

    public MdmHeadersCallback(SsoService ssoService, CancellableContinuation cancellableContinuation) {
        this.mdmProvider = ssoService;
        this.continuation = cancellableContinuation;
    }

    @Override // unnamed.SsoCallback
    public final void onError(LoginError ssoError) {
        CancellableContinuation cancellableContinuation = this.continuation;
        if (cancellableContinuation.isActive()) {
            // On error the plain MDM headers are still delivered, just without Authorization; the
            // error itself is not passed on.
            cancellableContinuation.resumeWith(MapsKt.P0(this.mdmProvider.getMDMHeaders()));
        }
    }

    @Override // unnamed.SsoCallback
    public final void onSuccess(Object result) {
        String token = (String) result;
        Map headers = MapsKt.Q0(this.mdmProvider.getMDMHeaders());
        // A null or blank token adds no Authorization header. Otherwise the value is the fixed
        // prefix followed by the token, so a token "abc" ends in "oauthtoken abc".
        if (token != null && !StringUtils.isBlank(token)) {
            headers.put("Authorization", "Zoho-oauthtoken ".concat(token));
        }
        CancellableContinuation cancellableContinuation = this.continuation;
        if (cancellableContinuation.isActive()) {
            cancellableContinuation.resumeWith(MapsKt.P0(headers));
        }
    }
}
