package com.zoho.dashboards.zdapp.auth

import com.zoho.dashboards.zdapp.di.network.ZDAppAuthProvider
import unnamed.AuthContext

/**
 * Immutable pair of the auth provider and the network service used for a request.
 */
internal data class OnPremiseRequestDependencies(
    val authProvider: ZDAppAuthProvider,
    val kmpService: AuthContext,
)
