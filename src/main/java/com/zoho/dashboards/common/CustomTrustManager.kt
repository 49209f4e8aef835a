/*
 * Decides whether TLS peers may be trusted: certificate chains go to the platform's default trust
 * manager first, and a failed server check is forgiven only when the peer host matches the stored
 * on-premise host and the leaf certificate is within its validity period. The companion keeps that
 * host plus a cached bundle of socket factory, trust manager, hostname verifier and OkHttp client
 * built for it. The cache is rebuilt on demand whenever the host changes. setOnPremiseHost must
 * run before allowAllSSL, getOkhttpClient or trustSSLSocket, which otherwise see a blank host and
 * change nothing.
 */
package com.zoho.dashboards.common

import java.net.Socket
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.Objects
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLEngine
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509ExtendedTrustManager
import javax.net.ssl.X509TrustManager
import kotlin.jvm.Volatile
import okhttp3.OkHttpClient
import io.ktor.client.engine.okhttp.OkHttpConfig

class CustomTrustManager : X509ExtendedTrustManager() {
    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        try {
            systemTrustManager.checkClientTrusted(chain, authType)
        } catch (exception: CertificateException) {
            // Certificates the system does not trust only need to be within their validity period
            chain[0].checkValidity()
        }
    }

    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        // With no socket or engine the peer host is unknown, so a chain the system rejects is
        // always rejected here.
        checkServerTrusted(chain, authType, null as String?)
    }

    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String, socket: Socket?) {
        checkClientTrusted(chain, authType)
    }

    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String, engine: SSLEngine?) {
        checkClientTrusted(chain, authType)
    }

    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String, socket: Socket?) {
        // The host comes from the in-progress handshake session; a plain Socket or a missing
        // session gives null, which makes the fallback rethrow.
        checkServerTrusted(chain, authType, (socket as? SSLSocket)?.handshakeSession?.peerHost)
    }

    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String, engine: SSLEngine?) {
        checkServerTrusted(chain, authType, engine?.peerHost)
    }

    private fun checkServerTrusted(chain: Array<X509Certificate>, authType: String, peerHost: String?) {
        try {
            // Whether the exception is forgiven depends on the companion's current host at
            // handshake time, not on the host this instance was built for.
            systemTrustManager.checkServerTrusted(chain, authType)
        } catch (exception: CertificateException) {
            // Only the on-premise server the user agreed to trust may present a certificate the
            // system does not trust; it then only needs to be within its validity period
            if (peerHost == null || !isTrustedHostname(peerHost)) throw exception
            chain[0].checkValidity()
        }
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        // Lists only the system's issuers, so peers are not told about the on-premise certificate.
        return systemTrustManager.acceptedIssuers
    }

    companion object {
        /**
         * Written by setOnPremiseHost and currentTrustedOnPremiseConfig; null means nothing is
         * cached yet or the host changed since the last build.
         */
        @Volatile
        private var trustedOnPremiseConfig: TrustedOnPremiseConfig? = null
        private val systemTrustManagerDelegate: Lazy<X509TrustManager> = lazy {
            loadSystemTrustManager()
        }
        private var onPremiseHostname: String = ""
        /**
         * Captured when the companion initializes, before allowAllSSL replaces the default, so the
         * combined verifier falls back to the original one and repeated calls never chain
         * verifiers.
         */
        private val defaultHostnameVerifier: HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()

        private val systemTrustManager: X509TrustManager
            get() = systemTrustManagerDelegate.value

        private fun loadSystemTrustManager(): X509TrustManager {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(null as KeyStore?)
            // A null KeyStore loads the platform's default trust store; first() throws
            // NoSuchElementException if no X509 manager is returned.
            return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        }

        private fun currentTrustedOnPremiseConfig(): TrustedOnPremiseConfig? {
            val hostname = onPremiseHostname.takeIf { !it.isBlank() } ?: return null
            // The cache is reused only when built for the exact normalized host string, port or
            // path included.
            trustedOnPremiseConfig?.takeIf { it.host == hostname }?.let { return it }

            val rebuilt = buildTrustedOnPremiseConfig(hostname) ?: return null
            trustedOnPremiseConfig = rebuilt
            return rebuilt
        }

        private fun buildTrustedOnPremiseConfig(host: String): TrustedOnPremiseConfig? {
            val trustManager = CustomTrustManager()
            val sslContext = try {
                SSLContext.getInstance("TLS").apply {
                    init(null, arrayOf(trustManager), SecureRandom())
                }
            } catch (exception: NoSuchAlgorithmException) {
                return null
            } catch (exception: KeyManagementException) {
                return null
            }
            // Accepts only the stored host, compared without case, so OkHttp calls through this
            // client reject every other host name.
            val hostnameVerifier = HostnameVerifier { hostname, _ -> hostname.equals(host, ignoreCase = true) }
            val okHttpClient = OkHttpClient.Builder()
                .sslSocketFactory(sslContext.socketFactory, trustManager)
                .hostnameVerifier(hostnameVerifier)
                .build()
            return TrustedOnPremiseConfig(
                host = host,
                sslSocketFactory = Objects.requireNonNull(sslContext.socketFactory),
                trustManager = trustManager,
                hostnameVerifier = hostnameVerifier,
                okHttpClient = okHttpClient
            )
        }

        fun allowAllSSL() {
            // Does nothing while no on-premise host is set or the SSL context cannot be built.
            val config = currentTrustedOnPremiseConfig() ?: return
            // Replaces the process-wide default, so every later HttpsURLConnection accepts either
            // the on-premise host or whatever the original verifier accepts.
            HttpsURLConnection.setDefaultHostnameVerifier { hostname, session ->
                config.hostnameVerifier.verify(hostname, session) || defaultHostnameVerifier.verify(hostname, session)
            }
            HttpsURLConnection.setDefaultSSLSocketFactory(config.sslSocketFactory)
            trustSSLSocket(NetworkHandler.okHttpConfig)
        }

        fun getOkhttpClient(): OkHttpClient {
            // Without an on-premise config, each call returns a new default client.
            return currentTrustedOnPremiseConfig()?.okHttpClient ?: OkHttpClient()
        }

        internal fun getTrustedOnPremiseClient(host: String): OkHttpClient? {
            // Stores the host first, so later calls to the other methods use it too; returns null
            // when the host is blank or the SSL context fails.
            setOnPremiseHost(host)
            return currentTrustedOnPremiseConfig()?.okHttpClient
        }

        fun setOnPremiseHost(host: String) {
            val normalizedHost = normalizeHost(host)
            if (normalizedHost != onPremiseHostname) {
                // Drops the cached bundle so the next lookup rebuilds it for the new host.
                trustedOnPremiseConfig = null
            }
            onPremiseHostname = normalizedHost
        }

        private fun isTrustedHostname(hostname: String): Boolean {
            // A connection names the host alone, without the port or path the stored host may carry
            return !onPremiseHostname.isBlank() && hostname.equals(onPremiseHostname.substringBefore('/').substringBefore(':'), ignoreCase = true)
        }

        private fun normalizeHost(host: String): String {
            return host.removePrefix("https://")
                .removePrefix("http://")
                .removeSuffix("/")
                .removeSuffix(":")
        }

        fun trustSSLSocket(config: OkHttpConfig?) {
            // Leaves the Ktor config untouched while no on-premise host is set.
            val trustedConfig = currentTrustedOnPremiseConfig() ?: return
            // config {} keeps the previous builder block and runs this one after it.
            config?.config {
                sslSocketFactory(trustedConfig.sslSocketFactory, trustedConfig.trustManager)
                hostnameVerifier(trustedConfig.hostnameVerifier)
            }
            // Hands Ktor the prebuilt on-premise client as its base client.
            config?.preconfigured = trustedConfig.okHttpClient
        }

        data class TrustedOnPremiseConfig(
            val host: String,
            val sslSocketFactory: SSLSocketFactory,
            val trustManager: X509TrustManager,
            val hostnameVerifier: HostnameVerifier,
            val okHttpClient: OkHttpClient
        )
    }
}
