/*
 * Builds an OkHttp client bound to one on-premise host, pairing a TLS context that uses
 * ZDOnPremiseTrustManager with a hostname check against that host. resolveSystemTrustManager
 * supplies the platform manager being wrapped, and isOnPremiseSslFailure tells certificate or
 * handshake errors apart from other connection errors.
 */
@file:JvmName("ZDOnPremiseTrustManagerKt")

package com.zoho.dashboards.zdapp.launcher

import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import java.security.cert.CertificateException

import okhttp3.OkHttpClient

private fun matchesTrustedHost(trustedHost: String, hostName: String, session: SSLSession): Boolean {
    return hostName.equals(trustedHost, ignoreCase = true)
}

fun buildOnPremiseOkHttpClient(
    trustedHost: String,
    allowUntrustedSsl: Boolean = false,
): OkHttpClient {
    val systemTrustManager = resolveSystemTrustManager()
    val trustManager = ZDOnPremiseTrustManager(systemTrustManager, allowUntrustedSsl)
    val sslContext = SSLContext.getInstance("TLS").apply {
        init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
    }

    return OkHttpClient.Builder()
        .sslSocketFactory(sslContext.socketFactory, trustManager)
        .hostnameVerifier { hostName, session ->
            matchesTrustedHost(trustedHost, hostName, session) &&
                (allowUntrustedSsl || HttpsURLConnection.getDefaultHostnameVerifier().verify(hostName, session))
        }
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()
}

fun Throwable.isOnPremiseSslFailure(): Boolean {
    var current: Throwable? = this
    while (current != null) {
        when (current) {
            is SSLException,
            is CertificateException -> return true
        }
        // Walks the cause chain, so an SSL error wrapped inside another exception still counts.
        current = current.cause
    }
    return false
}

fun resolveSystemTrustManager(): X509TrustManager {
    val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
    factory.init(null as KeyStore?)
    // A null KeyStore loads the platform's default CAs; first() throws if no X509 manager is
    // returned.
    return factory.trustManagers
        .filterIsInstance<X509TrustManager>()
        .first()
}
