/*
 * Combines implementations of several unrelated interfaces with companion helpers for single
 * sign-on and typefaces. fetchTempToken gets headers from buildRequestHeadersFor, posts the
 * caller's JSON to the ssokit token endpoint and returns either a token or an ErrorCode wrapped in
 * a DeviceInfo. openCloseAccount takes such a DeviceInfo and opens the close-account page. The
 * typeface methods all take their bold and italic bits from typefaceStyleOf. consume creates the
 * SendPluginHolder type that emit casts its plugin to.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.zoho.accounts.zohoaccounts.ChromeTabActivity
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import io.ktor.client.HttpClient
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK

/**
 * kind only picks the label returned by toString; no other member reads it.
 */
class SsoKitHelper(val kind: Int) : KeyedSuspendable, ResultHandler, DigestUpdater, MetadataSetter, ChartValueFormatter, ProcessorFactory, TypefaceResolver, SharingPolicy {
    companion object {
        @JvmField
        var sharedInstance: SsoKitHelper? = null

        /**
         * Every path returns a DeviceInfo holding either an AuthToken or an ErrorCode, so callers
         * check its status. scopes is used only when persistToken stores the token.
         */
        @JvmStatic
        suspend fun fetchTempToken(
            helper: SsoKitHelper,
            context: Context,
            profile: UserProfile,
            jsonObject: JSONObject,
            persistToken: Boolean,
            scopes: String,
        ): DeviceInfo {
            val url = Uri.parse(IamHelper.resolveStoredValue(context, profile) + "/api/v1/ssokit/token").toString()
            val body = JSONObject()
            body.put("token", jsonObject)
            val appContainer = IAMOAuth2SDK.getInstance(context)
            val headers = helper.buildRequestHeadersFor(context, profile)
            // Without an Authorization header, no request is sent and invalid_authtoken is
            // returned.
            return if (headers.containsKey("Authorization")) {
                val client = VolleyQueue.getInstance(context)
                val response: ProfileResponse = client.postBody(url, body.toString().toRequestBody(client.mediaType), headers)
                response.jsonResponse?.let {
                    // All four tests must pass: the success flag, a message, no errors key, and a
                    // status_code other than "500". A successful reply that has both a message and
                    // errors still takes the error branch.
                    if (response.success && it.has("message") && !it.has("errors") && it.optString("status_code") != "500") {
                        val message: String = it.optString("message")
                        val instance = Calendar.getInstance(Locale.ENGLISH)
                        // Calendar field 12 is MINUTE, so stored and returned tokens expire four
                        // minutes from now.
                        instance.add(12, 4)
                        if (persistToken) {
                            // A single stored temp token is updated in place, otherwise a new one is inserted
                            AccountsDatabase.upsertToken(instance.timeInMillis, profile.zuid, scopes, "TT", message, "")
                        }
                        return DeviceInfo(AuthToken(instance.timeInMillis, message, "-1", "AT"))
                    } else {
                        it.let {
                            // Only an errors reply whose message equals the description of
                            // invalid_external_url keeps that code; every other failed reply
                            // becomes temp_token_not_available.
                            return if (it.has("errors") && ErrorCode.invalid_external_url.getDescription() == it.optString("message")) {
                                val invalidExternalUrl = ErrorCode.invalid_external_url
                                invalidExternalUrl.setTrace(Throwable("Temp Token not available"))
                                DeviceInfo(invalidExternalUrl)
                            } else {
                                val tempTokenNotAvailable = ErrorCode.temp_token_not_available
                                tempTokenNotAvailable.setTrace(Throwable("Temp Token not available"))
                                DeviceInfo(tempTokenNotAvailable)
                            }
                        }
                    }
                } ?: run {
                    // With no JSON body, the response's own errorCode is used with its cause;
                    // otherwise null_pointer_exception is used.
                    response.errorCode?.let {
                        val errorCode: ErrorCode = it
                        errorCode.setTrace(response.errorCause)
                        DeviceInfo(errorCode)
                    } ?: run {
                        ErrorCode.null_pointer_exception.also { it.setTrace(response.errorCause) }
                        DeviceInfo(ErrorCode.null_pointer_exception)
                    }
                }
            } else {
                val invalidAuthtoken = ErrorCode.invalid_authtoken
                invalidAuthtoken.setTrace(Throwable("Invalid header"))
                DeviceInfo(invalidAuthtoken)
            }
        }

        /**
         * Only status OK opens the page. Any other status goes to callback.onError, and with a
         * null callback it is dropped.
         */
        @JvmStatic
        fun openCloseAccount(helper: SsoKitHelper, context: Context, result: DeviceInfo, callback: AbstractStatementHolder?) {
            if (ErrorCode.OK == result.status) {
                IAMOAuth2SDK.closeAccountCallback = callback
                val baseUrl = IamHelper.resolveStoredValue(context, null) // null: the signed-in user's accounts URL
                // The token in the DeviceInfo travels as the temp_token query parameter.
                val params = hashMapOf("temp_token" to result.token)
                val endPointUrl = IamHelper.appendQueryParams(Uri.parse(baseUrl + "/ssokit/closeaccount"), params).toString()
                val intent = Intent(context, ChromeTabActivity::class.java)
                intent.putExtra("com.zoho.accounts.url", endPointUrl)
                intent.putExtra("com.zoho.accounts.url.state.parameter", false)
                intent.putExtra("com.zoho.accounts.color", -2)
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when starting
                // an activity from a non-Activity context.
                intent.setFlags(268435456)
                if (context !is Activity) {
                    intent.addFlags(268435456)
                    context.startActivity(intent)
                    return
                }
                context.startActivity(intent)
                return
            }
            callback?.onError(result.status)
        }

        /** Android's typeface style for a weight and a font style: bold from W600, italic for style 1. */
        @JvmStatic
        fun typefaceStyleOf(fontWeight: FontWeight, style: Int): Int =
            (if (fontWeight >= FontWeight.W600) Typeface.BOLD else 0) or (if (style == 1) Typeface.ITALIC else 0)

        /**
         * A non-empty family goes to Typeface.create with the merged style; otherwise
         * defaultFromStyle is used. For example, W700 with style 1 and no family gives BOLD|ITALIC
         * = 3.
         */
        @JvmStatic
        fun createTypeface(familyName: String?, fontWeight: FontWeight, style: Int): Typeface {
            // Default style, normal weight and no family give the shared Typeface.DEFAULT.
            return if (style == 0 && fontWeight == FontWeight.Normal && (familyName == null || familyName.isEmpty())) {
                Typeface.DEFAULT
            } else {
                val typefaceStyle: Int = typefaceStyleOf(fontWeight, style)
                if (familyName != null && familyName.isNotEmpty()) {
                    Typeface.create(familyName, typefaceStyle)
                } else {
                    Typeface.defaultFromStyle(typefaceStyle)
                }
            }
        }
    }

    /**
     * Ignores subscriptionCount and emits START once, so sharing begins immediately.
     */
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> {
        val command = SharingCommand.START
        return flowOf(command)
    }

    /**
     * Passes no family, so normal weight with style 0 returns Typeface.DEFAULT.
     */
    override fun createDefault(fontWeight: FontWeight, style: Int): Typeface? {
            return createTypeface(null, fontWeight, style)
        }

    override fun update(bytes: ByteArray, value: Any?, digest: MessageDigest) {

        }

    override fun create(): Any {
       return Processor()
    }

    /**
     * plugin must be a SendPluginHolder or the cast throws. A ProxyCoroutine bound to it and to
     * the client is handed to the pipeline's SEND phase.
     */
    override fun emit(plugin: Any?, client: HttpClient) {
        val holder = plugin as SendPluginHolder
        client.pipeline.consume(PipelinePhases.SEND, ProxyCoroutine(holder, client, null, 1))
   }

    /**
     * Suffixes the family name by weight / 100: 0–1 gives thin, 2–3 light, 5 medium and 8–10
     * black, with no suffix for 4, 6 or 7. For example, W300 on "sans-serif" gives bucket 3 and
     * "sans-serif-light".
     */
    override fun createNamed(
            family: GenericFontFamily,
            fontWeight: FontWeight,
            style: Int
        ): Typeface? {
             var weight = family.name
             val weightBucket: Int = fontWeight.weight / 100
             if (weightBucket in 0..1) {
                weight += "-thin"
            } else if (weightBucket in 2..3) {
                 weight += "-light"
             } else if (weightBucket != 4) {
                 if (weightBucket == 5) {
                     weight += "-medium"
                 } else if (!(6..7).contains(weightBucket)) {
                     if (weightBucket in 8..10) {
                         weight += "-black"
                     }
                 }
             }
             var result: Typeface? = null
             if (weight.isNotEmpty()) {
                 val tf: Typeface = createTypeface(weight, fontWeight, style)
                 // A face equal to the plain default for this style, by either lookup, counts as
                 // unresolved, and result stays null.
                 if (tf != Typeface.create(
                         Typeface.DEFAULT,
                         typefaceStyleOf(fontWeight, style)
                     ) && tf != createTypeface(null, fontWeight, style)
                 ) {
                     result = tf
                 }
             }
             // Falls back to the bare family name when the suffixed lookup gave only a default
             // face.
             return result ?: createTypeface(family.name, fontWeight, style)
    }

    override fun applyMetadata(retriever: MediaMetadataRetriever, source: Any?) {
       // source must be a ByteBuffer or the cast throws; the retriever then reads it through
       // ByteBufferDataSource.
       val buffer = source as ByteBuffer
       retriever.setDataSource(ByteBufferDataSource(buffer))
    }

    override fun getDataCharacterSpacing(value: String, descriptor: FieldDescriptor): Float {
      return 10F;
    }

    /**
     * null becomes an empty string; i is ignored.
     */
    override fun getFormattedValue(value: String?, i: Int): String {
       return value ?: ""
    }

    /**
     * Returns the key that the SendPluginHolder type exposes, matching the holders that consume
     * returns.
     */
    override fun getKey(): AttributeKey {
        return SendPluginHolder.PLUGIN

    }

    override fun getMaxWidth(): Float {
        return 1000F
    }

    /**
     * The function's return value is discarded, and a new SendPluginHolder is returned on each
     * call.
     */
    override fun consume(function: (Any?) -> Any?): Any {
       function(CanvasTextRenderer())
       return SendPluginHolder()
    }

    override fun initializeFormatters(map: Map<*, *>?) {
      
    }

    override fun isGallery(): Boolean {
      return false;
    }

    override fun isSortAllowed(): Boolean {
       return true;
    }

    override fun isVUDAllowed(): Boolean {
       return true
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun buildRequestHeadersFor(
        context: Context,
        profile: UserProfile
    ): Map<String, String> {
        val ak = IAMOAuth2SDK.getInstance(context)
        // buildProfileRequest runs on the IO dispatcher. Its result is cast to a mutable map, so
        // an unmodifiable map would fail at the first put.
        val headers = withContext(Dispatchers.IO) { ak.buildProfileRequest(profile) } as MutableMap<String, String>
        headers["X-Client-Id"] = RegistrationConfig.DEFAULT_CONFIG.clientId
        // Common headers go in last, so they win on any shared key, X-Client-Id included.
        // fetchTempToken then looks in this map for Authorization.
        headers.putAll(context.commonHeaders())
        return headers
    }

    @Synchronized
    fun getInstance(context: Context): GlobalLibraryVersionRegistrar {
        // The library keeps the one registry itself, created at most once under its own lock.
        return GlobalLibraryVersionRegistrar.getInstance()
    }

    override fun onEvent(graphic: Graphic) {
       // graphic must be a ChevronShape. It is drawn only when both CanvasHolder.canvas and paint
       // are set; otherwise nothing happens.
       val shape = graphic as ChevronShape
       val canvas = CanvasHolder.canvas
       if (canvas != null) {
           val paint = CanvasHolder.paint
           if (paint != null) {
               IamHelper.drawPointer(shape, canvas, paint)
               return
           }
       }
    }


    /**
     * kind 11 and kind 16 get fixed labels; any other value falls back to the default string.
     */
    override fun toString(): String = when (kind) {
        11 -> "SharingStarted.Eagerly"
        16 -> "NULL_VALUE"
        else -> super.toString()
    }
}
