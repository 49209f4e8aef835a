/*
 * Acts as whichever adapter its delegate calls for: notification parameter lookups, protobuf-style
 * field writers, Compose path-node builders, RecyclerView update forwarding, popup placement,
 * permission-result routing, a Glide loader factory and a sign-in store. Every method casts
 * delegate to the type it needs each time it runs, so calling a method meant for another role
 * throws ClassCastException. Notification reads all go through getRawParam, on which the typed
 * getters and getLocalizedMessage build, and stripGcmPrefix shortens keys in their log lines. The
 * companion creates one sign-in instance from the application context and keeps it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.database.Cursor
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.zoho.zadashboards.R

import java.io.IOException
import java.security.GeneralSecurityException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.MissingFormatArgumentException
import java.util.Optional

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.unit.LayoutDirection

/**
 * Multi-purpose helper: [type] selects the role of the instance and what [delegate] holds
 * (notification parameter bundle, protobuf output, path node list, key manager, ...).
 */
class NotificationHelper : LoaderFactory, androidx.activity.result.ActivityResultCallback<Any?>, androidx.recyclerview.widget.ListUpdateCallback, ItemsConsumer,
    androidx.compose.ui.window.PopupPositionProvider, InstanceProvider,
    com.google.android.gms.common.internal.BaseGmsClient.ConnectionProgressReportCallbacks, PathSink {
    /**
     * This field is public and mutable, so the role object can be swapped after construction. Role
     * methods re-read it on every call.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * No method in this class reads it. Behaviour depends only on which methods are called against
     * the delegate.
     */
    @JvmField
    val type: Int

    /**
     * Stores the role object as given, with no check that it matches i.
     */
    constructor(o: Any?, i: Int) {
        type = i
        delegate = o
    }

    /**
     * Type 0 holds the sign-in Storage. The default account must be loaded before its id is read.
     * Stored sign-in options are read only for a non-empty id, and a JSONException from them is
     * dropped so construction still succeeds.
     */
    constructor(context: Context) {
        type = 0
        // The sign-in SDK's Storage (its public reads do the steps the copy spelled out).
        val store = com.google.android.gms.auth.api.signin.internal.Storage.getInstance(context)
        this.delegate = store
        // Neither returned value is kept. Only the store itself stays as the delegate.
        store.getSavedDefaultGoogleSignInAccount()
        store.getSavedDefaultGoogleSignInOptions()
    }

    /**
     * The bundle is copied, so later puts or removes on the caller's bundle don't change what
     * getRawParam sees.
     */
    constructor(bundle: Bundle) {
        type = 27
        this.delegate = Bundle(bundle)
    }


    /**
     * The boolean is ignored. The output object becomes the delegate under role 21.
     */
    constructor(output: DataHolder, z: Boolean) {
        this.type = 21

        this.delegate = output
    }


    companion object {

        /**
         * Set by getInstance. Because it is a public var, other code can replace or clear it.
         */
        @JvmField
        var instance: NotificationHelper? = null

        @JvmField
        val PROJECTION_COLUMNS = arrayOf("_data")

        /**
         * Removes only a leading gcm.n. prefix. For example, gcm.n.title becomes title, while
         * gcm.notification.title comes back unchanged.
         */
        @JvmStatic
        fun stripGcmPrefix(str: String): String =
            if (str.startsWith("gcm.n.")) str.substring("gcm.n.".length) else str


        /**
         * The check and the creation run under a lock on the class object, so concurrent first
         * calls build one instance. The first caller's application context is the one stored, and
         * later contexts are ignored.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): NotificationHelper {
            var instance0: NotificationHelper?
            val applicationContext: Context = context.applicationContext

            synchronized(NotificationHelper::class.java) {
                instance0 = instance
                if (instance0 == null) {
                    instance0 = NotificationHelper(applicationContext)
                    instance = instance0
                }
            }
            // Cannot be null here, because it was either read as non-null or just created.
            return (instance0)!!
        }

        @JvmStatic
        fun isNotificationFlagSet(bundle: Bundle): Boolean {
            // True only when the value is exactly "1" under gcm.n.e or under gcm.notification.e. A
            // value of "true" or a missing key gives false.
            return "1" == bundle.getString("gcm.n.e") || "1" == bundle.getString(
                "gcm.n.e".replace(
                    "gcm.n.",
                    "gcm.notification."
                )
            )
        }
    }


    @Suppress("UNCHECKED_CAST")
    override fun build(multiFactory: com.bumptech.glide.load.model.MultiModelLoaderFactory): com.bumptech.glide.load.model.ModelLoader<Any, Any> {
        // Requires the model cache the type 20 constructor builds.
        return com.bumptech.glide.load.model.stream.HttpGlideUrlLoader(
            this.delegate as com.bumptech.glide.load.model.ModelCache<com.bumptech.glide.load.model.GlideUrl, com.bumptech.glide.load.model.GlideUrl>
        ) as com.bumptech.glide.load.model.ModelLoader<Any, Any>
    }

    /**
     * Nothing is released, and the cache in delegate stays in place.
     */
    override fun teardown() {
    }

    /**
     * Path builders append nodes, in call order, to the type 29 list (Compose's PathBuilder: its PathNode kinds).
     */
    @Suppress("UNCHECKED_CAST")
    fun addMoveTo(f: Float, f2: Float) {
        (this.delegate as ArrayList<Any>).add(androidx.compose.ui.graphics.vector.PathNode.MoveTo(f, f2))
    }

    fun dismissView(view: View) {
        // A detached view keeps its visibility, but the dismiss step below still runs.
        if (view.parent != null) view.visibility =
            View.GONE
        // material's BaseTransientBottomBar swipe-dismiss step: its protected dispatchDismiss by real name.
        libraryMember(this.delegate!!, com.google.android.material.snackbar.BaseTransientBottomBar::class.java, "dispatchDismiss", 0)
    }



    fun filterNonGoogleExtras(): Bundle {
        val incomingExtras = this.delegate as Bundle
        // Iterates the original's key set while removing from the copy, so removals never disturb
        // the loop. For example, {from, google.c.a.e, gcm.n.title} becomes {from, google.c.a.e}.
        var dataBundle = Bundle(incomingExtras)
        incomingExtras.keySet().forEach {
            if (!it.startsWith("google.c.a.") && it != "from") {
                dataBundle.remove(it)
            }
        }
        return dataBundle
    }

    @Suppress("UNCHECKED_CAST")
    fun addCurveTo(f: Float, f2: Float, f3: Float, f4: Float) {
        (this.delegate as ArrayList<Any>).add(androidx.compose.ui.graphics.vector.PathNode.QuadTo(f, f2, f3, f4))
    }

    /**
     * Writes a wire-type-0 tag, then a single raw byte 1 or 0, which is the one-byte varint for a
     * boolean.
     */
    fun writeBool(i: Int, z: Boolean) {
        val proxy = this.delegate as CodedOutput
        proxy.writeTag(i, 0)

        val i2 = if (z) 1 else 0

        val byteVal = i2.toByte()
        proxy.writeRawByte(byteVal)
    }

    /**
     * Writes a length-delimited field: a tag with wire type 2, then the length as a varint, then
     * the raw bytes starting at the backing array's offset. The cast fails for any ByteStrings2
     * that is not a ByteString2.
     */
    fun writeBytes(i: Int, signed: ByteStrings2) {
        val proxy = this.delegate as CodedOutput

        proxy.writeTag(i, 2)

        proxy.writeUInt32NoTag(signed.size())

        val byteString3: ByteString2 = signed as ByteString2

        proxy.writeRawBytes(byteString3.bytes, byteString3.offset, byteString3.size())
    }

    fun writeDouble(i: Int, d2: Double) {
        val proxy = this.delegate as CodedOutput

        // The raw IEEE-754 bits go into a 64-bit fixed field, so NaN bit patterns are written
        // unchanged.
        proxy.writeFixed64(i, java.lang.Double.doubleToRawLongBits(d2))
    }

    /**
     * Encoded exactly like writeInt32: a varint tag followed by the value.
     */
    fun writeEnum(i: Int, a1: Int) {
        val proxy = this.delegate as CodedOutput

        proxy.writeTag(i, 0)

        proxy.writeInt32NoTag(a1)
    }

    fun writeFixed32(i: Int, f1: Int) {
        val proxy = this.delegate as CodedOutput

        proxy.writeFixed32(i, f1)
    }

    fun writeFixed64(i: Int, f: Long) {
        val proxy = this.delegate as CodedOutput

        proxy.writeFixed64(i, f)
    }

    /**
     * The argument order is (value, field), the reverse of the other writers. The float's raw bits
     * go into a 32-bit fixed field.
     */
    fun writeFloat(f: Float, i: Int) {
        val proxy = this.delegate as CodedOutput
        val f2 = f


        proxy.writeFixed32(i, java.lang.Float.floatToRawIntBits(f2))
    }

    fun writeInt32(i: Int, a1: Int) {
        val proxy = this.delegate as CodedOutput

        proxy.writeTag(i, 0)

        proxy.writeInt32NoTag(a1)
    }

    fun writeInt64(i: Int, f: Long) {
        val proxy = this.delegate as CodedOutput

        // The long is passed to writeUInt64 unchanged, so a negative value such as -1 is written
        // with the same bits as the unsigned value 2^64-1.
        proxy.writeUInt64(i, f)
    }

    /**
     * Signed fixed values use the unsigned fixed encoding, since only the bit pattern is stored.
     */
    fun writeSFixed32(i: Int, i2: Int) {
        val proxy = this.delegate as CodedOutput

        proxy.writeFixed32(i, i2)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(obj: Any?) {

        val map = obj as Map<String, Boolean>

        val fm = delegate as androidx.fragment.app.FragmentManager

        // Keys and values come from the same map, so permissions[i] lines up with grantResults[i]
        // in the map's iteration order.
        val permissions = map.keys.toTypedArray()
        val resultValues = ArrayList(map.values)
        val grantResults = IntArray(resultValues.size)
        for (index in resultValues.indices) {
            grantResults[index] = if (resultValues[index])
                PackageManager.PERMISSION_GRANTED
            else PackageManager.PERMISSION_DENIED
        }
        // Results go to the oldest pending request. With none pending, the result is logged and
        // dropped.
        // FragmentManager's package-private launched-fragment queue and its entries' fields, by their real names.
        val pendingRequest = (libraryMember(fm, androidx.fragment.app.FragmentManager::class.java, "mLaunchedFragments") as java.util.ArrayDeque<*>).pollFirst()

        if (pendingRequest == null) {
            Log.w("FragmentManager", "No permissions were requested for $this")
            return
        }
        val launchedInfo = libraryType("androidx.fragment.app.FragmentManager\$LaunchedFragmentInfo")
        // These are the who key and request code recorded when the request was launched.
        val requestKey = libraryMember(pendingRequest, launchedInfo, "mWho") as String
        val requestCode = libraryMember(pendingRequest, launchedInfo, "mRequestCode") as Int
        val fragmentStore = libraryMember(fm, androidx.fragment.app.FragmentManager::class.java, "mFragmentStore")!!
        val fragment = libraryMember(fragmentStore, libraryType("androidx.fragment.app.FragmentStore"), "findFragmentByWho", requestKey) as androidx.fragment.app.Fragment?
        if (fragment == null) {
            Log.w(
                "FragmentManager",
                "Permission request result delivered for unknown Fragment $requestKey"
            )
            return
        }
        // Delivers the result with the original request code, so the fragment can match it to its
        // own request.
        fragment.onRequestPermissionsResult(
            requestCode, permissions, grantResults
        )

    }


    fun writeSFixed64(i: Int, f: Long) {
        val proxy = this.delegate as CodedOutput

        proxy.writeFixed64(i, f)
    }

    /**
     * Position arguments are passed through unchanged.
     */
    override fun onMoved(i: Int, i2: Int) {
        (delegate as RecyclerView.Adapter<*>).notifyItemMoved(i, i2)
    }

    fun writeSInt32(i: Int, a1: Int) {
        val proxy = this.delegate as CodedOutput
        proxy.writeTag(i, 0)
        // ZigZag encoding: (a1 shl 1) xor (a1 shr 31) maps 0 to 0, -1 to 1, 1 to 2 and -2 to 3, so
        // small negative numbers stay short varints.
        proxy.writeUInt32NoTag(a1 shr 31 xor (a1 shl 1))
    }

    override fun setItems(l: List<*>?) {
        // The folder picker's list arrives at the Ask Zia save sheet (the folder row's click below opens the picker on it).
        val self = delegate as AskZiaChartActionFragment
        // On a null or empty list, the no-folder toast appears only while the fragment still has
        // an activity. The sheet is dismissed either way.
        if (l.isNullOrEmpty()) {
            self.activity?.let {
                com.zoho.ask.zia.analytics.AskZiaSDK.getChartRenderer().showToast(
                    it.getString(R.string.askzia_no_folder_error_msg),
                    false,
                    null
                )
            }
            self.dismiss()
            return
        }
        self.folderList = l
        if (l.size > 0) {
            // The first folder becomes the default selection, and its name is shown.
            val node = self.folderList.get(0) as com.zoho.ask.zia.analytics.model.SDKObject
            self.selectedFolder = node
            self.folderNameView.text = node.name
            // ClickHandler2 case 9 as the plain listener (dispatcher rule): the folder picker opens with the current
            // folder preselected.
            self.folderSelectionLayout.setOnClickListener {
                // selectedFolder is read when the row is clicked, not when the listener is set.
                val handlerFolderId = self.selectedFolder.getId()
                val handlerDialog = ObjectPickerDialog()
                val handlerArgs = Bundle()
                handlerArgs.putString("obj_type", "folder")
                handlerArgs.putString("selectedobjid", handlerFolderId)
                handlerDialog.setArguments(handlerArgs)
                handlerDialog.show(self.getChildFragmentManager(), "folder")
            }
        }
    }


    fun writeSInt64(i: Int, a1: Long) {
        val proxy = this.delegate as CodedOutput
        proxy.writeUInt64(i, a1 shr 63 xor (a1 shl 1))
    }

    // Compose foundation's context-menu popup placement (ContextMenuPopupPositionProvider), its offset read from the
    // delegate on every call.
    @Suppress("UNCHECKED_CAST")
    override fun calculatePosition(
        anchorBounds: androidx.compose.ui.unit.IntRect,
        windowSize: androidx.compose.ui.unit.IntSize,
        layoutDirection: androidx.compose.ui.unit.LayoutDirection,
        popupContentSize: androidx.compose.ui.unit.IntSize
    ): androidx.compose.ui.unit.IntOffset {
        val offset = (this.delegate as Function0<androidx.compose.ui.unit.IntOffset>).invoke()
        // x starts from the anchor's left edge plus the offset. The last argument tells
        // alignPopupAxis whether the layout is left-to-right.
        val x = androidx.compose.foundation.contextmenu.alignPopupAxis(
            anchorBounds.left + offset.x,
            popupContentSize.width,
            windowSize.width,
            layoutDirection == androidx.compose.ui.unit.LayoutDirection.Ltr
        )
        // y always passes true, because vertical placement does not depend on layout direction.
        val y = androidx.compose.foundation.contextmenu.alignPopupAxis(
            offset.y + anchorBounds.top,
            popupContentSize.height,
            windowSize.height,
            true
        )
        return androidx.compose.ui.unit.IntOffset(x, y)
    }

    override fun convert(value: Any): Any? {
        val body = value as ResponseBody
        // A null from the inner converter becomes Optional.empty() rather than null.
        return Optional.ofNullable(
            (delegate as PathSink).convert(
                body
            )
        )
    }

    fun writeUInt32(i: Int, i2: Int) {
        val output = this.delegate as CodedOutput

        output.writeTag(i, 0)
        output.writeUInt32NoTag(i2);
    }

    /**
     * i is the start position and i2 is the item count, as ListUpdateCallback defines them.
     */
    override fun onInserted(i: Int, i2: Int) {
        (this.delegate as RecyclerView.Adapter<*>).notifyItemRangeInserted(i, i2)
    }

    fun writeUInt64(i: Int, f: Long) {
        val proxy = this.delegate as CodedOutput


        proxy.writeUInt64(i, f)
    }

    fun getDelegate(): Any? {
        return this.delegate
    }

    override fun onRemoved(i: Int, i2: Int) {
        (this.delegate as RecyclerView.Adapter<*>).notifyItemRangeRemoved(i, i2)
    }

    @Synchronized
    fun clearPreferences() {
        // Storage.clear() clears the preferences under the store's lock (apply writes to disk asynchronously).
        (this.delegate as com.google.android.gms.auth.api.signin.internal.Storage).clear()
    }

    override fun get(): Any? {
        val packageName = ((delegate as DependencyProvider).get() as Context).packageName
        // A null package name is reported through ProviderChecks.reportNull, and null is returned
        // if that call returns.
        if (packageName != null) {
            return packageName
        }
        ProviderChecks.reportNull("Cannot return null from a non-@Nullable @Provides method")
        return null
    }

    // gms BaseGmsClient's service-binding report (its LegacyClientCallbackAdapter): the client's own scopes and
    // failure listener are non-public members of the served library, read by their real names.
    override fun onReportServiceBinding(result: com.google.android.gms.common.ConnectionResult) {
        val z =
            if (result.errorCode == 0) true else false
        val self = this.delegate as com.google.android.gms.common.internal.BaseGmsClient<*>

        if (z) {
            @Suppress("UNCHECKED_CAST")
            self.getRemoteService(null, libraryCall(self, com.google.android.gms.common.internal.BaseGmsClient::class.java, "getScopes") as Set<com.google.android.gms.common.api.Scope>)
            return
        }
        (libraryMember(self, com.google.android.gms.common.internal.BaseGmsClient::class.java, "zzx") as com.google.android.gms.common.internal.BaseGmsClient.BaseOnConnectionFailedListener?)?.let {
            it.onConnectionFailed(result)
            return
        }
    }


    /**
     * obj is the payload handed to the adapter for partial rebinding.
     */
    override fun onChanged(i: Int, i2: Int, obj: Any?) {
        (this.delegate as RecyclerView.Adapter<*>).notifyItemRangeChanged(i, i2, obj)
    }

    @Suppress("UNCHECKED_CAST")
    fun addClosePath() {
        (this.delegate as ArrayList<Any>).add(androidx.compose.ui.graphics.vector.PathNode.Close)
    }

    @Suppress("UNCHECKED_CAST")
    fun addCubicTo(f: Float, f2: Float, f3: Float, f4: Float, f5: Float, f6: Float) {
        (this.delegate as ArrayList<Any>).add(androidx.compose.ui.graphics.vector.PathNode.CurveTo(f, f2, f3, f4, f5, f6))
    }

    fun getBooleanParam(key: String): Boolean {
        val rawParam = getRawParam(key)
        // Accepts "1" or "true" in any letter case. A null, empty, "0" or "yes" value gives false,
        // because parseBoolean(null) is false.
        return "1" == rawParam || java.lang.Boolean.parseBoolean(rawParam)
    }

    private fun F(drawable: Drawable) {}

    private fun G(drawable: Drawable) {}

    private fun H(drawable: Drawable) {}

    private fun I(drawable: Drawable) {}


    fun getIntegerParam(key: String): Int? {
        val rawParam = getRawParam(key)

        // An absent or empty value gives null. A non-numeric value such as "12a" is logged with
        // the shortened key and also gives null, so callers cannot tell the two cases apart.
        if (!TextUtils.isEmpty(rawParam)) {
            try {
                return Integer.parseInt(rawParam)
            } catch (e: NumberFormatException) {
                Log.w(
                    "NotificationParams",
                    "Couldn't parse value of ${stripGcmPrefix(key)}($rawParam) into an int"
                )
                return null
            }
        }
        return null
    }

    fun getJsonArrayParam(key: String): JSONArray? {
        val rawParam = getRawParam(key)
        if (!TextUtils.isEmpty(rawParam)) {
            try {
                // Only JSON array text parses, such as ["a",1]. A bare value like a is logged and
                // gives null.
                return JSONArray(rawParam)
            } catch (e: JSONException) {
                Log.w(
                    "NotificationParams",
                    "Malformed JSON for key ${stripGcmPrefix(key)}: $rawParam, falling back to default"
                )
                return null
            }
        }
        return null
    }


    /**
     * Gets the localized message for the notification key [baseKey]. A value stored directly under
     * [baseKey] is returned as is; otherwise the string resource named by `baseKey_loc_key` in
     * [packageName] is used, formatted with `baseKey_loc_args` when those are present. Returns `null`
     * if there is no localization key, the resource is missing or the format arguments don't fit.
     */
    fun getLocalizedMessage(resources: Resources, packageName: String, baseKey: String): String? {
        val directValue = getRawParam(baseKey)

        // This is a non-empty test. For a non-empty value, isEmpty is false, takeIf keeps it, and
        // the direct value is returned.
        if (TextUtils.isEmpty(directValue).takeIf { it.not() } != null) {
            return directValue
        }
        val locKey = getRawParam(baseKey + "_loc_key")
        val missingLocKey = TextUtils.isEmpty(locKey)

        if (missingLocKey) {
            return null
        }
        // getIdentifier looks the name up at run time. A result of 0 (ID_NULL) means the package
        // has no such string.
        val resourceId = resources.getIdentifier(locKey, "string", packageName)
        if (resourceId == Resources.ID_NULL) {
            Log.w(
                "NotificationParams",
                "${stripGcmPrefix(baseKey + "_loc_key")} resource not found: $baseKey" +
                        " Default value will be used."
            )
            return null
        }

        // Malformed args JSON is logged inside getJsonArrayParam and then handled like absent
        // args, so the unformatted string is returned.
        val stringArgsJsonArray = getJsonArrayParam(baseKey + "_loc_args")
        val stringArgs =
            stringArgsJsonArray?.let { jsonArray ->
                Array(jsonArray.length()) { index -> jsonArray.optString(index) }
            }

        if (stringArgs == null) {
            return resources.getString(resourceId)
        }

        return try {
            resources.getString(resourceId, *stringArgs)
        } catch (e: MissingFormatArgumentException) {
            Log.w(
                "NotificationParams",
                "Missing format argument for ${stripGcmPrefix(baseKey)}: ${Arrays.toString(stringArgs)}" +
                        " Default value will be used.", e
            )
            null
        }
    }

    /**
     * Gets a string parameter from the [Bundle] provided in the constructor. A missing `gcm.n.` key
     * is also looked up under its `gcm.notification.` form.
     *
     * @param key the key with which to query the bundle
     * @return the string parameter or `null` if it is not present
     */
    fun getRawParam(key: String): String? {
        var key = key
        val bundle = this.delegate as Bundle
        // An exact key wins even when its value is null or not a String. In that case getString
        // gives null without trying the alternate key.
        if (bundle.containsKey(key)) {
            return bundle.getString(key)
        }

        // For example, gcm.n.title becomes gcm.notification.title. A key without the prefix is
        // looked up a second time unchanged and misses again.
        key = if (!key.startsWith("gcm.n.")) {
            key
        } else {
            key.replace("gcm.n.", "gcm.notification.")
        }
        if (bundle.containsKey(key)) {
            return bundle.getString(key)
        }
        return null
    }

    /**
     * HorizontalTo is absolute: f is the target x, and y stays at the current point's value.
     */
    @Suppress("UNCHECKED_CAST")
    fun addHorizontalLine(f: Float) {
        (this.delegate as ArrayList<Any>).add(androidx.compose.ui.graphics.vector.PathNode.HorizontalTo(f))
    }

    @Suppress("UNCHECKED_CAST")
    fun addLineTo(f: Float, f2: Float) {
        (this.delegate as ArrayList<Any>).add(androidx.compose.ui.graphics.vector.PathNode.LineTo(f, f2))
    }

    /**
     * (f, f2) is an offset from the current point, not an absolute position.
     */
    @Suppress("UNCHECKED_CAST")
    fun addRelativeLineTo(f: Float, f2: Float) {
        (this.delegate as ArrayList<Any>).add(androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(f, f2))
    }

}
