/*
 * Declares per-user consent state keyed by a zuid string: a Flow and suspend reads of whether
 * consent was shown, plus suspend setters and clearing calls.
 */
package com.zoho.dashboards.zdapp.privacy.data

import kotlinx.coroutines.flow.Flow

interface ZDPrivacyConsentRepository {
    fun observeConsentShown(zuid: String): Flow<Boolean>
    suspend fun isConsentShown(zuid: String): Boolean
    suspend fun setConsentShown(zuid: String, shown: Boolean)
    suspend fun isDCResetConsentShown(zuid: String): Boolean
    suspend fun setDCResetConsentShown(zuid: String, shown: Boolean)
    suspend fun clearAll()
    suspend fun clearConsentForUser(zuid: String)
}
