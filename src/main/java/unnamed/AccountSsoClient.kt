/*
 * Serves several unrelated callback and provider roles from one class, and each role reads the
 * single delegate field as a different type: a Toolbar for menu-mode changes, an ApiClient for the
 * device-notification requests, a ShareDetailsParser for publishing view links, an SsoCallback for
 * token results, a FolderRepository for building the SSO helper, and a nullable parcelable list
 * for the remote call. A method works only if delegate was set to the type it casts to. A
 * mismatched delegate throws at the cast. The ApplicationHolder constructor wires a provider graph
 * whose inner AccountSsoClient holds the FolderRepository, so that instance's get can build an
 * SsoHelper. The three notification methods follow one shape: run a request, map HttpSuccess or
 * Failure to ApiSuccess or ApiFailure, and rethrow cancellation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE")

package unnamed

import com.zoho.dashboards.common.HTTPMethod as ContentType
import android.os.Parcel
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import androidx.appcompat.view.menu.MenuBuilder
import com.google.android.gms.common.internal.BaseGmsClient
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import com.zoho.accounts.zohoaccounts.IAMErrorCodes

class AccountSsoClient : com.google.android.gms.common.api.internal.RemoteCall<Any?, Any?>, MenuBuilder.Callback, LifecycleCallback,
  androidx.compose.animation.core.Animations, javax.inject.Provider<Any> {

  /**
   * Holds whatever the current role needs, and each method casts it to its own expected type, so
   * it must match the methods that will be called on this instance.
   */
  @JvmField
  var delegate: Any? = null

  constructor(delegate: Any?) {
    this.delegate = delegate
  }

  /**
   * Leaves delegate null. accept handles that by writing a 0 marker, while every other method that
   * reads delegate fails its cast.
   */
  constructor()

  /**
   * Builds the provider graph and stores its outer ViewWrapper provider as the delegate. The inner
   * client is given the FolderRepository, which is what get (the SSO helper provider) expects its delegate to
   * be.
   */
  constructor(applicationHolder: ApplicationHolder) {
    // The same FolderRepository instance is handed to the RemoteService, the binding and the inner
    // AccountSsoClient.
    val folderRepository = FolderRepository(source = applicationHolder)
    val remoteServiceProvider = ScopedProvider.of(RemoteService(delegate = folderRepository))
    val bindingProvider = ScopedProvider.of(RemoteServiceBinding(folderRepository, remoteServiceProvider))
    val ssoClientProvider = ScopedProvider.of(AccountSsoClient(folderRepository))
    // The lambda defers its lookups until holderProvider.get runs. The inner client's get returns
    // an SsoHelper, so this cast requires SsoHelper to be a ServiceOptions, and the binding must
    // yield a BaseGmsClient.
    val holderProvider = ScopedProvider.of(javax.inject.Provider<Any> { ClientConnector(bindingProvider.get() as BaseGmsClient<*>, ssoClientProvider.get() as ServiceOptions, (folderRepository.source as ApplicationHolder).context) })
    // Only the outermost provider is kept, and the other providers stay reachable solely through
    // the closures it captures.
    delegate = ScopedProvider.of(ViewWrapper(holderProvider))
  }

  override fun onMenuModeChange(menu: androidx.appcompat.view.menu.MenuBuilder) {
    val workAsap = delegate as Toolbar
    // Toolbar's package-private menu fields, read by their real names.
    val toolbarDispatcher = libraryMember(workAsap, Toolbar::class.java, "mMenuView") as androidx.appcompat.widget.ActionMenuView
    // Menu-host preparation runs only while the overflow menu is closed. With the overflow open,
    // that step is skipped but the stored callback below is still notified.
    var isOverflowMenuShown = false

    if (toolbarDispatcher.isOverflowMenuShowing()) {
      isOverflowMenuShown = true
    }

    if (!isOverflowMenuShown) {
      (libraryMember(workAsap, Toolbar::class.java, "mMenuHostHelper") as androidx.core.view.MenuHostHelper).onPrepareMenu(menu)
    }
    // The stored callback may be null, and in that case the mode change is not forwarded.
    val appInitializer = libraryMember(workAsap, Toolbar::class.java, "mMenuBuilderCallback") as androidx.appcompat.view.menu.MenuBuilder.Callback?

    if (appInitializer != null) {
      appInitializer.onMenuModeChange(menu)
    }
  }

  /**
   * Sends a GET to the device endpoint and reads installationId from the JSON object. A usable id
   * gives ApiSuccess with the string. A null body, or an id that is missing, non-primitive or
   * blank, gives ApiFailure, as does any thrown error. A Failure response passes its error type
   * through, and any other response type returns null after being reported.
   */
  suspend fun fetchInstallationId(): Any? {
    val response = (delegate as ApiClient).executeRequest(
      "/notification/device",
      ContentType.GET
    )

    when (response) {
      is HttpSuccess -> {
        val jsonElement = response.data
        if (jsonElement == null) {
          val errorType = ZDErrorType.ResponseError
          val apiError = ApiError(
            errorType,
            "Empty response data"
          )
          return ApiFailure(apiError, errorType = errorType)
        }
        try {
          // as? yields null when the key is absent or holds an object or array, and that null then
          // fails the blank check below.
          val installationId = jsonElement.get("installationId") as? JsonPrimitive
          val installationIdString = installationId?.content
          if (installationIdString == null || StringUtils2.isBlank(installationIdString)) {
            val apiError = ApiError(ZDErrorType.ResponseError, "Empty installationId")
            // Throwing routes this error through the catch below, so its type comes from
            // ExceptionMapper.toErrorType rather than being set to ResponseError directly.
            throw apiError
          }
          return ApiSuccess(installationIdString)
        } catch (e: CancellationException) {
          throw e
        } catch (e: Throwable) {
          return ApiFailure(
            throwable = e, errorType = ExceptionMapper.toErrorType(e)
          )
        }
      }

      is Failure -> return ApiFailure(
        ApiError(
          response.errorType,
          response.errorType.additionalMessage
        ),
        errorType = response.errorType
      )

      else -> {
        // Reached only for a response that is neither HttpSuccess nor Failure, and the caller
        // receives null.
        ErrorReporter2.unreachable()
        return null
      }
    }
  }

  /**
   * Builds the parcel from the interface token, then a 1 followed by the list's contents, or a 0
   * when delegate is null. It sends the parcel with code 1, flags 1 and no reply parcel. The task
   * completes with null only after transact returns. If transact throws, the parcel is still
   * recycled but the task is left unset.
   */
  override fun accept(service: Any, result: Any) {
    val client = (service as com.google.android.gms.common.internal.BaseGmsClient<*>)
    val resultCallback = (result as com.google.android.gms.tasks.TaskCompletionSource<Any?>)
    val iBinder = client.getService()
    val params = iBinder as ServiceBinder
    val p2 = delegate as ParcelableIntList?
    val dataAvail = Parcel.obtain()
    dataAvail.writeInterfaceToken(params.descriptor)
    if (p2 == null) {
      dataAvail.writeInt(0)
    } else {
      dataAvail.writeInt(1)
      p2.writeToParcel(dataAvail, 0)
    }
    try {
      params.remote.transact(1, dataAvail, null, 1)
    } finally {
      dataAvail.recycle()
    }
    resultCallback.setResult(null)
  }

  /**
   * A null token is reported as SsoEmptyTokenError instead of reaching onSuccess.
   */
  override fun onAttach(accessToken: AccessToken) {
    val tokenValue = accessToken.token
    val dataAvail = delegate as SsoCallback<String>
    if (tokenValue == null) dataAvail.onError(SsoEmptyTokenError)
    else dataAvail.onSuccess(tokenValue)
  }

  /**
   * Builds the request body for a view's private link (WithLogin) or public link and sends it
   * through the ShareDetailsParser delegate. The callback extracts the privateUrl or publicUrl
   * string from the response.
   */
  suspend fun publishLink(
    viewRef: ShareViewMeta,
    accessMode: AccessMode,
    fromMobile: Boolean,
    userName: String,
    fromNewShareUi: Boolean,
    shareSettings: ShareSettings
  ): Any? {
    val entityId = viewRef.viewId
    val shareDetailsParser = delegate as ShareDetailsParser
    // Every access mode other than WithLogin takes the public path.
    val isPrivateAccess = (accessMode == AccessMode.WithLogin)

    val urlKey = if (isPrivateAccess) "privateUrl" else "publicUrl"
    val workspaceId = viewRef.workspaceId

    val baseUrlFormat =
      if (isPrivateAccess) "/workspaces/$workspaceId/views/$entityId/publish/privatelink" else "/workspaces/$workspaceId/views/$entityId/publish/public"

    val requestUrl = baseUrlFormat
    // Mobile requests use PUT and other requests use POST, both on the same URL.
    val contentType =
      if (fromMobile) ContentType.PUT else ContentType.POST
    val drillColumns = shareSettings.drillColumns
    val vudColumns = shareSettings.vudColumns
    val permissions = shareSettings.permissions
    val password = shareSettings.password
    val expiryDate = shareSettings.expiryDate
    val responseBody: String

    // Regenerating a private key sends only {"regenerateKey":true}. Permissions, columns, expiry
    // and password are all omitted.
    if (isPrivateAccess && shareSettings.regenerateKey) {
      val regenerateMap = mapOf("regenerateKey" to JsonPrimitive(true))
      responseBody = JsonObject(regenerateMap).toString()
    } else {

      val jsonBuilder = JsonMapBuilder()
      // Here "-1" means clear the setting. For example, expiryDate "-1" sends removeExpiryDate
      // true, while any other value, even an empty one, is sent as expiryDate.
      if (isPrivateAccess && fromMobile) {
        if (expiryDate != "-1") {
          jsonBuilder.put("expiryDate", JsonPrimitive(expiryDate))
        } else {
          jsonBuilder.put("removeExpiryDate", JsonPrimitive(true))
        }

        if (password != "-1") {
          jsonBuilder.put("password", JsonPrimitive(password))
        } else {
          jsonBuilder.put("removePassword", JsonPrimitive(true))
        }
      } else {
        if (isPrivateAccess) {
          if (fromNewShareUi) {
            jsonBuilder.put("domainName", JsonPrimitive(userName))
          }
          // On this path an empty string and "-1" both mean the field is left out, and nothing is
          // removed.
          if (expiryDate.length > 0 && expiryDate != "-1") {
            jsonBuilder.put("expiryDate", JsonPrimitive(expiryDate))
          }
          if (password.length > 0 && password != "-1") {
            jsonBuilder.put("password", JsonPrimitive(password))
          }
        } else {
          if (fromNewShareUi) {
            jsonBuilder.put("domainName", JsonPrimitive(userName))
          }
          jsonBuilder.put("publicPermLevel", JsonPrimitive(0))
        }
      }
      // Column lists are added only when non-empty, on every path except regeneration.
      if (vudColumns.isNotEmpty()) {
        jsonBuilder.put("vudColumns", buildColumnsJson(vudColumns))
      }
      if (drillColumns.isNotEmpty()) {
        jsonBuilder.put("drillColumns", buildColumnsJson(drillColumns))
      }

      // All five permission flags are always sent. ziaInsights goes under the key insight and
      // viewUnderlyingData under vud.
      val permissionsMap = mapOf(
        "read" to JsonPrimitive(permissions.read),
        "export" to JsonPrimitive(permissions.export),
        "vud" to JsonPrimitive(permissions.viewUnderlyingData),
        "drillDown" to JsonPrimitive(permissions.drillDown),
        "insight" to JsonPrimitive(permissions.ziaInsights)
      )

      jsonBuilder.put("permissions", JsonObject(permissionsMap))

      val jsonObject = jsonBuilder.build()
      responseBody = jsonObject.toString()
    }

    // requireField reads urlKey from the response object, and the value is decoded as a String. A
    // body that is not a JsonObject makes the cast throw.
    val callback2 = { body: Any? -> AuthDefaults.json.decodeFromJsonElement(kotlinx.serialization.serializer<String>(), shareDetailsParser.requireField(body as JsonObject, urlKey)) }
    return shareDetailsParser.requestWithCallback(viewRef, requestUrl, responseBody, contentType, callback2)
  }

  override fun release() {}

  /**
   * Returns false, so the item selection is reported as not handled.
   */
  override fun onMenuItemSelected(menu: androidx.appcompat.view.menu.MenuBuilder, item: MenuItem): Boolean {
    return false
  }

  /**
   * Follows the same flow as fetchInstallationId, but POSTs the JSON-encoded config as the config
   * query value and wraps the non-blank userKey in a DeviceRegistrationResponse.
   */
  suspend fun fetchUserKey(config: DeviceRegistrationConfig): Any? {
    val requestUrl =
      "/notification/device?config=" + JsonConfig.instance.encodeToString(
        DeviceRegistrationConfig.serializer(),
        config
      )

    val response = (delegate as ApiClient).executeRequest(
      requestUrl,
      ContentType.POST
    )

    when (response) {
      is HttpSuccess -> {
        val jsonElement = response.data
        if (jsonElement == null) {
          val errorType = ZDErrorType.ResponseError
          val apiError = ApiError(
            errorType,
            "Empty response data"
          )
          return ApiFailure(apiError, errorType = errorType)
        }
        try {
          val userKey = jsonElement.get("userKey") as? JsonPrimitive
          val userKeyString = userKey?.content
          if (userKeyString == null || StringUtils2.isBlank(userKeyString)) {
            val apiError = ApiError(ZDErrorType.ResponseError, "Empty userKey")
            throw apiError
          }

          val registrationResponse = DeviceRegistrationResponse(userKeyString)
          return ApiSuccess(registrationResponse)
        } catch (e: CancellationException) {
          throw e
        } catch (e: Throwable) {
          return ApiFailure(
            throwable = e, errorType = ExceptionMapper.toErrorType(e)
          )
        }
      }

      is Failure -> return ApiFailure(
        ApiError(
          response.errorType,
          response.errorType.additionalMessage
        ),
        errorType = response.errorType
      )

      else -> {
        ErrorReporter2.unreachable()
        return null
      }
    }
  }

  /**
   * Sends a DELETE with the same config query and maps the response through toUiState. Success
   * collapses to ApiSuccess(Unit), and failure is rebuilt with the same throwable and error type.
   * ApiUnit passes through unchanged, and anything else is reported and yields null.
   */
  suspend fun updateDeviceConfig(config: DeviceRegistrationConfig): Any? {

    val url =
      "/notification/device?config=" + JsonConfig.instance.encodeToString(DeviceRegistrationConfig.serializer(), config)
    val contentType = ContentType.DELETE
    val response = (delegate as ApiClient).executeRequest(
      url,
      contentType
    )

    when (val uiState = response.toUiState()) {
      is ApiSuccess -> {
        return ApiSuccess(Unit)
      }

      is ApiFailure -> {
        return ApiFailure(
          throwable = uiState.throwable,
          errorType = uiState.errorType
        )
      }

      else -> {
        if (uiState == ApiUnit) {
          return ApiUnit
        }

        ErrorReporter2.unreachable()
        return null
      }
    }
  }

  /**
   * Logs the IAM error and then reports to the SsoCallback delegate. user_cancelled maps to
   * SsoCancelledError, and every other value, including null, maps to SsoFailedError. With a null
   * errorType the logged message shows "null" for both description and code.
   */
  override fun bind(errorType: IAMErrorCodes?) {

    val message =
      "OAuth token fetch failed: " + errorType?.description + " code: " + errorType?.name

    val logger = LogDispatcher.root
    logger.tag("ZAccountSSOImpl")
    logger.log(message)

    if (errorType == IAMErrorCodes.user_cancelled) {
      (delegate as SsoCallback<String>).onError(SsoCancelledError)
    } else {
      (delegate as SsoCallback<String>).onError(SsoFailedError)
    }
  }

  // The provider ScopedProvider.of wraps (a dagger factory): each get builds the SSO helper.
  override fun get(): Any {

    // Requires delegate to be a FolderRepository whose source is an ApplicationHolder, which is
    // what the ApplicationHolder constructor gives the inner client.
    val applicationContext =
      ((delegate as FolderRepository).source as ApplicationHolder).context
    return SsoHelper(applicationContext)
  }

  /**
   * Ignores index and returns the delegate as the spec for every index.
   */
  override fun get(index: Int): androidx.compose.animation.core.FloatAnimationSpec {

    return delegate as androidx.compose.animation.core.FloatAnimationSpec
  }
}
