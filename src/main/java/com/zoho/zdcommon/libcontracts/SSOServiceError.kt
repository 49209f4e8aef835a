/*
 * Closed set of SSO failure kinds; only GenericError carries a message, so an exhaustive when over
 * it needs no else branch.
 */
package com.zoho.zdcommon.libcontracts

sealed class SSOServiceError {
    data object NetworkError : SSOServiceError()
    data object AuthenticationFailure : SSOServiceError()
    data class GenericError(val message: String) : SSOServiceError()
    data object ServerError : SSOServiceError()
}
