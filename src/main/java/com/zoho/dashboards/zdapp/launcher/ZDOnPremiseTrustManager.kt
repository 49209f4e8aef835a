/*
 * Wraps the platform X509 trust manager so that a server chain it rejects can still pass when the
 * fallback flag is set, while client checks and accepted issuers go straight to the wrapped
 * manager.
 */
package com.zoho.dashboards.zdapp.launcher

import java.security.cert.CertificateException
import java.security.cert.X509Certificate

import javax.net.ssl.X509TrustManager

class ZDOnPremiseTrustManager(
    private val systemTrustManager: X509TrustManager,
    private val allowUntrustedFallback: Boolean,
) : X509TrustManager {
    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) {
        systemTrustManager.checkClientTrusted(chain, authType)
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
        try {
            systemTrustManager.checkServerTrusted(chain, authType)
        } catch (error: CertificateException) {
            // Without the fallback flag, the platform's rejection is rethrown unchanged.
            if (!allowUntrustedFallback) {
                throw error
            }

            // With user consent, accept an untrusted chain as long as the leaf certificate is currently valid
            val certificate = chain.firstOrNull()
                ?: throw CertificateException("Empty certificate chain")
            // Only the first certificate's date range is checked, so an expired or not-yet-valid
            // leaf still throws.
            certificate.checkValidity()
        }
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return systemTrustManager.acceptedIssuers
    }
}
