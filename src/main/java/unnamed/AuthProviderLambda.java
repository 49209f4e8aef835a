/*
 * Function1 adapter that passes a configuration object to one of two ZDAppAuthProvider helpers,
 * together with the stored base URL, SSL context and trust manager. kind selects the helper and
 * the argument type it expects.
 */
package unnamed;

import com.zoho.dashboards.zdapp.di.network.ZDAppAuthProvider;
import com.zoho.dashboards.zdapp.launcher.ZDOnPremiseTrustManager;

import javax.net.ssl.SSLContext;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

public final class AuthProviderLambda implements Function1 {
    public final int kind;
    public final String baseUrl;
    public final SSLContext sslContext;
    public final ZDOnPremiseTrustManager trustManager;

    public AuthProviderLambda(String string, SSLContext sSLContext, ZDOnPremiseTrustManager trustManager2, int kind2) {
        this.kind = kind2;
        this.baseUrl = string;
        this.sslContext = sSLContext;
        this.trustManager = trustManager2;
    }

    @Override
    public final Object invoke(Object object) {
        // kind 0 expects an HttpEngineConfig, and any other kind expects an OkHttpClient.Builder.
        // An argument of the wrong type throws ClassCastException. The helper's result is returned
        // unchanged.
        switch (this.kind) {
            case 0:
                return ZDAppAuthProvider.configureTrustManagerLambda(this.baseUrl, this.sslContext, this.trustManager, (HttpEngineConfig)object);
            default:
                return ZDAppAuthProvider.configureOkHttpClient(this.baseUrl, this.sslContext, this.trustManager, (OkHttpClient.Builder)object);
        }
    }
}
