/*
 * Generic result callback for SSO calls, delivering either a success payload or an
 * SSOServiceError.
 */
package com.zoho.zdcommon.libcontracts

interface SSOServiceCallback<T> {
    fun onSuccess(data: T)
    fun onError(error: SSOServiceError)
}
