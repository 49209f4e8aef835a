/*
 * HostnameVerifier that chooses one of four host checks by type, always with the stored
 * expectedHost and the host being verified.
 */
package unnamed;

import com.zoho.dashboards.common.CustomTrustManager;
import com.zoho.dashboards.zdapp.di.network.ZDAppAuthProvider;
import com.zoho.dashboards.zdapp.launcher.ZDOnPremiseTrustManagerKt;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class SwitchingHostnameVerifier implements HostnameVerifier {
    public final int type;
    public final String expectedHost;

    public SwitchingHostnameVerifier(String str, int i) {
        this.type = i;
        this.expectedHost = str;
    }

    @Override
    public final boolean verify(String str, SSLSession session) {
        int i = this.type;
        String hostname = this.expectedHost;
        // Type 0 uses CustomTrustManager, 1 uses ByteArrayUtils.matchesHostname with the arguments
        // reversed and no session, 2 uses ZDAppAuthProvider.matchesHost, and any other value uses
        // ZDOnPremiseTrustManagerKt.matchesTrustedHost. The check's result is returned as is.
        switch (i) {
            case 0:
                return CustomTrustManager.Companion.verifyHostname(hostname, str, session);
            case 1:
                return ByteArrayUtils.matchesHostname(str, hostname);
            case 2:
                return ZDAppAuthProvider.matchesHost(hostname, str, session);
            default:
                return ZDOnPremiseTrustManagerKt.matchesTrustedHost(hostname, str, session);
        }
    }
}
