/*
 * Registers this device for push notifications with a backend token gateway, and removes that
 * registration. register checks that push is supported and not on-premise, migrates legacy push
 * state when a user id is present, checks the stored user preference and gets a token. It then
 * registers only when the token differs from the stored one or the device is not marked
 * registered. unregister sends the stored token and installation id, and on success clears the
 * registered flag and the decryptor keys. All store and gateway work runs on the injected
 * dispatcher, which defaults to IO.
 */
package com.zoho.dashboards.zdapp.push

import android.content.Context
import android.os.Build
import com.zoho.dashboards.zdapp.migration.ZDLegacyUpgradePreferencesReader
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.PushRegistration as RegistrationRequest
import unnamed.ApiFailure
import unnamed.ApiSuccess
import unnamed.ApiUnit
import unnamed.DeviceRegistrationResponse
import timber.log.Timber

/**
 * The lambda parameters are read again on every call, so their answers can change between calls.
 * currentZuid defaults to a blank id, which turns legacy migration off unless a real one is
 * supplied.
 */
class ZDPushRegistrar(
    private val store: ZDPushTokenStore,
    private val fcmProvider: ZDPushProvider,
    private val pushyProvider: ZDPushProvider,
    private val decryptor: ZDPushPayloadDecryptor,
    private val tokenGateway: ZDPushTokenGateway,
    private val isPushSupported: () -> Boolean,
    private val isOnPremise: () -> Boolean,
    private val isCnUser: () -> Boolean,
    private val isPepnsSupported: () -> Boolean,
    private val applicationId: String,
    private val appContext: Context? = null,
    private val legacyPreferencesName: String? = null,
    private val currentZuid: () -> String = { "" },
    private val osInfo: Int = Build.VERSION.SDK_INT,
    private val deviceInfo: String = Build.MODEL,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    // Reads the push state kept by the pre-upgrade app preferences, if any.
    internal var legacyStateLoader: suspend () -> ZDLegacyPushState? = {
        val context = appContext
        val preferencesName = legacyPreferencesName
        if (context != null && preferencesName != null) {
            ZDLegacyUpgradePreferencesReader(context, preferencesName).read().pushState
        } else {
            // Without both a context and a preferences name the loader yields null, and migration
            // writes nothing.
            null
        }
    }

    suspend fun register(updatedFcmToken: String? = null) = withContext(dispatcher) {
          if (!canRegister()) return@withContext

          // Migration runs before the preference check, so any store values it writes are already
          // in place when the checks below read them.
          migrateLegacyStateIfAuthenticated()

          if (!store.isUserPreferenceAllowed()) {
              Timber.tag(LOG_TAG)
              Timber.d("Skip register — user preference off")
              return@withContext
          }

          val isCn = isCnUser()
          // CN users go through pushyProvider and its stored token; everyone else uses fcmProvider
          // and the FCM token.
          val provider = if (isCn) pushyProvider else fcmProvider
          val currentToken = currentToken(provider, isCn, updatedFcmToken)
          if (currentToken.isBlank()) {
              Timber.tag(LOG_TAG)
              Timber.w("Skipping register — empty ${provider.providerId} token")
              return@withContext
          }

          val storedToken = if (!isCn) {
              store.fcmToken()
          } else {
              store.pushyToken()
          }

          // Both conditions must hold to skip. With stored "a" and current "b", or with the
          // registered flag false, registration goes ahead.
          if (store.isRegistered() && storedToken == currentToken) {
              Timber.tag(LOG_TAG)
              Timber.d("Skip register — token unchanged")
              return@withContext
          }

          // If no installation id can be cached or fetched, registration stops without touching
          // the store.
          val installationId = resolveInstallationId() ?: return@withContext
          // The public key is sent only when PEPNS is supported; otherwise the request carries
          // null.
          val publicKey = if (isPepnsSupported()) decryptor.publicKey() else null
          val request = RegistrationRequest(
              osInfo = osInfo,
              applicationId = applicationId,
              token = currentToken,
              installationId = installationId,
              deviceName = deviceInfo,
              vendor = provider.providerId,
              publicKey = publicKey
          )

          when (val result = tokenGateway.register(request)) {
              is ApiSuccess -> {
                  if (!isCn) {
                      store.setFcmToken(currentToken)
                  } else {
                      store.setPushyToken(currentToken)
                  }
                  store.setRegistered(true)
                  // The user key is taken from the gateway's success value and kept in the store.
                  store.setUserKey((result.value as DeviceRegistrationResponse).userKey)
                  Timber.tag(LOG_TAG)
                  Timber.i("Push register succeeded")
              }
              is ApiFailure -> {
                  // Clearing the flag makes the next register call retry, even if the token has
                  // not changed.
                  store.setRegistered(false)
                  Timber.tag(LOG_TAG)
                  Timber.w("Push register failed: ${result.throwable.message}")
              }
              // An ApiUnit result leaves the store as it was.
              ApiUnit -> Unit
          }
      }

    // The preference is saved first, so register's preference check sees the new value. register
    // is called without a token, so the token comes from the provider.
    suspend fun setUserPreference(allowed: Boolean) {
          store.setUserPreferenceAllowed(allowed)
          if (!allowed) {
              unregister()
          } else {
              register()
          }
      }

      suspend fun unregister() = withContext(dispatcher) {
          // If the device is not registered, nothing is sent and the decryptor keys are kept.
          if (!store.isRegistered()) return@withContext

          val isCn = isCnUser()
          val provider = if (isCn) pushyProvider else fcmProvider
          // The request uses the stored token and installation id, not a freshly fetched token.
          val request = RegistrationRequest(
              osInfo = osInfo,
              applicationId = applicationId,
              token = if (!isCn) store.fcmToken() else store.pushyToken(),
              installationId = store.installationId(),
              deviceName = deviceInfo,
              vendor = provider.providerId,
              publicKey = null
          )

          when (val result = tokenGateway.unregister(request)) {
              is ApiSuccess -> {
                  store.setRegistered(false)
                  // Only the CN path unregisters the provider device and blanks its token; the
                  // stored FCM token is kept.
                  if (isCn) {
                      provider.unregisterDevice()
                      store.setPushyToken("")
                  } else {
                      Unit
                  }
              }
              is ApiFailure -> {
                  Timber.tag(LOG_TAG)
                  Timber.w("Push unregister failed: ${result.throwable.message}")
                  // On failure the registered flag stays true, so a later unregister retries, and
                  // the keys are not cleared.
                  return@withContext
              }
              ApiUnit -> return@withContext
          }
          // Only an ApiSuccess result reaches this point.
          decryptor.clearKeys()
          Timber.tag(LOG_TAG)
          Timber.i("Push unregister succeeded")
      }

    // Push support is checked before on-premise, so only the first failing reason is logged.
    private suspend fun canRegister(): Boolean {
             return when {
                 !isPushSupported() -> {
                     Timber.tag(LOG_TAG)
                     Timber.d("Skip register — PushNotification unsupported")
                     false
                 }
                 isOnPremise() -> {
                     Timber.tag(LOG_TAG)
                     Timber.d("Skip register — on-premise")
                     false
                 }
                 else -> true
             }
         }

    private suspend fun currentToken(
          provider: ZDPushProvider,
          cnUser: Boolean,
          updatedFcmToken: String?
      ): String = when {
          // A caller's token is used only for non-CN users and only if it is not blank. For
          // example, "xyz" with cnUser false returns "xyz"; null or a CN user falls through to the
          // provider.
          !cnUser && !updatedFcmToken.isNullOrBlank() -> updatedFcmToken
          else -> try {
              provider.token().orEmpty()
          } catch (error: CancellationException) {
              throw error
          } catch (error: Exception) {
              Timber.tag(LOG_TAG)
              Timber.w("Token fetch failed: ${error.message}")
              ""
          }
      }

    private suspend fun migrateLegacyStateIfAuthenticated() {
        // A blank zuid means no authenticated user, so migration is skipped.
        if (currentZuid().isBlank()) return
        try {
            val legacyState = legacyStateLoader() ?: return
            store.migrateLegacyState(legacyState)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Timber.tag(LOG_TAG)
            Timber.w("Legacy push migration skipped: ${error.message}")
        }
    }

    private suspend fun resolveInstallationId(): String? {
          val cachedId = store.installationId()
          // A non-blank cached id is reused. The gateway is asked only when the cached id is
          // blank, and the result is stored so later calls skip the fetch.
          if (!cachedId.isBlank()) return cachedId
          return when (val result = tokenGateway.fetchInstallationId()) {
              is ApiSuccess -> {
                  store.setInstallationId(result.value as String)
                  result.value as String
              }
              is ApiFailure -> {
                  Timber.tag(LOG_TAG)
                  Timber.w("fetchInstallationId failed: ${result.throwable.message}")
                  null
              }
              // ApiUnit gives no id, so register stops.
              ApiUnit -> null
          }
      }

    private companion object {
          const val LOG_TAG = "ZDPushRegistrar"
      }
}
