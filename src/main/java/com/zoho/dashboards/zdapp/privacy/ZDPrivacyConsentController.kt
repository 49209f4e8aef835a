package com.zoho.dashboards.zdapp.privacy

import com.zoho.dashboards.zdapp.privacy.data.ZDPrivacyConsentRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the pending consent request so the UI layer can present the consent alert.
 */
object ZDPrivacyConsentController {

    /**
     * Starts as null, so no alert shows until a request is made.
     */
    private val _pendingRequest = MutableStateFlow<ConsentRequest?>(null)
    /** The current consent request, or null when the alert should not be shown. */
    val pendingRequest: StateFlow<ConsentRequest?> = _pendingRequest.asStateFlow()

    /**
     * Request the consent alert for [zuid] unless it has already been shown for this user.
     */
    suspend fun requestForUserIfNeeded(zuid: String, repository: ZDPrivacyConsentRepository) {
        // If consent was already shown, any existing pending request is left as it is.
        if (!repository.isConsentShown(zuid)) {
            // This replaces any pending request, even one for another user. A request equal to the
            // current one, with the same zuid and flags, is not emitted again.
            _pendingRequest.value = ConsentRequest(zuid)
        }
    }

    /** Clear the pending request after the alert is dismissed. */
    fun dismiss() {
        _pendingRequest.value = null
    }

    /** Clear a pending request on logout. */
    internal fun clearForLogout() {
        _pendingRequest.value = null
    }

    /** Resets the controller state for testing. */
    internal fun resetForTesting() {
        _pendingRequest.value = null
    }
}
