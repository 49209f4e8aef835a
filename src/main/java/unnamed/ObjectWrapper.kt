/*
 * Multipurpose callback object whose behaviour depends on the value in target and, for build() and
 * get(), on targetId. The constructors set both fields, and the single-id constructor creates
 * target from the id. Each interface method casts target to the type it needs, so calling a method
 * meant for a different target throws ClassCastException. Related methods share one target: the
 * Tink keyset methods share a Keyset.Builder, the matrix methods a ModuleHost, and safeBind and
 * safeUnbind a ConcurrentHashMap of connections. The companion lazily creates one shared instance
 * with id 1.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import com.zoho.accounts.zohoaccounts.ManageActivity
import java.io.InputStream
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.util.Collections
import java.util.NoSuchElementException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject
import androidx.activity.result.ActivityResultCallback
import com.google.crypto.tink.proto.Keyset
import com.google.crypto.tink.proto.KeyStatusType
import androidx.appcompat.view.menu.MenuBuilder

class ObjectWrapper : MenuPresenterCallback, RequestCallback, retrofit2.Callback<Any?>,
    LoaderFactory,
    ResultHandler,
    ProviderLookup,
    ActivityResultCallback<Any?>,
    ResultCallback2,
    ErrorHandler2,
    ViewLifecycleListener,
    InstanceProvider {

    /**
     * Chooses the branch taken in build() and get(). The constructors also use it to tag what they
     * created, for example 5 for an AtomicBoolean and 15 for the emoji helper.
     */
    @JvmField
    val targetId: Int

    /**
     * Untyped and mutable. Every method casts it to the type it expects, so the constructor call
     * decides which methods can be used without a ClassCastException.
     */
    @JvmField
    var target: Any?

    constructor(obj: Any?, id: Int) {
        this.targetId = id
        this.target = obj
    }

    /**
     * Id 5, with the flag wrapped in an AtomicBoolean. No method in this class casts target to
     * AtomicBoolean.
     */
    constructor(value: Boolean) {
        this.targetId = 5
        this.target = AtomicBoolean(value)
    }

    /**
     * Id 15, with target set to an EmojiTextViewHelper created for the given view.
     */
    constructor(view: TextView) {
        this.targetId = 15
        this.target = androidx.emoji2.viewsintegration.EmojiTextViewHelper(view)
    }

    /**
     * Creates target from the id. 1 gives the ConcurrentHashMap used by safeBind and safeUnbind, 2
     * a WrapperDelegate that receives this object, 6 no target, 12 a UtilityHub(21) for build(),
     * 13 the Path that onEvent reuses, 21 a HashMap, and any other id an empty HashSet.
     */
    constructor(id: Int) {
        this.targetId = id
        this.target = when (id) {
            1 -> ConcurrentHashMap<Any, Any>()
            2 -> WrapperDelegate(this)
            6 -> null
            12 -> UtilityHub(21)
            13 -> Path()
            21 -> HashMap<Any, Any>().apply { HashMap<Any, Any>() }
            else -> HashSet<Any>()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun build(factory: com.bumptech.glide.load.model.MultiModelLoaderFactory): com.bumptech.glide.load.model.ModelLoader<Any, Any> {
        return when (targetId) {
            // Id 12 wraps the UtilityHub. Every other id expects target to be a Resources.
            // (Glide's DataUrlLoader.StreamFactory, whose data-URL decoder UtilityHub kind 21 copies: the library's own.)
            12 -> com.bumptech.glide.load.model.DataUrlLoader.StreamFactory<Any>().build(factory)
            else -> com.bumptech.glide.load.model.ResourceLoader(target as Resources, factory.build(Uri::class.java, InputStream::class.java))
        } as com.bumptech.glide.load.model.ModelLoader<Any, Any>
    }

    /**
     * Does nothing, because build() keeps no state in this object that would need releasing.
     */
    override fun teardown() {
    }

    fun hasKeyId(keyId: Int): Boolean {
        synchronized(this) {
            val keys = (target as com.google.crypto.tink.proto.Keyset.Builder).getKeyList()
            for (key in Collections.unmodifiableList(keys)) {
                if ((key as Keyset.Key).getKeyId() == keyId) {
                    return true
                }
            }
            return false
        }
    }

    @Throws(GeneralSecurityException::class)
    @Synchronized
    fun addKey(keyTemplate: com.google.crypto.tink.proto.KeyTemplate) {
        // newKey picks an unused id and wraps the KeyData that the Registry generates from the
        // template, and the key is then appended to the builder. Both steps hold the same
        // reentrant lock, so no other thread can claim the chosen id in between.
        val newKey = this.newKey(com.google.crypto.tink.Registry.newKeyData(keyTemplate), keyTemplate.getOutputPrefixType())
        val builder = target as com.google.crypto.tink.proto.Keyset.Builder
        builder.addKey(newKey)
    }

    /**
     * Builds an ENABLED key from the given data and prefix type, with an id that no key in the
     * builder has yet. It does not add the key to the builder; addKey does that.
     */
    @Throws(GeneralSecurityException::class)
    @Synchronized
    fun newKey(
        keyTemplate: com.google.crypto.tink.proto.KeyData,
        outputPrefixType: com.google.crypto.tink.proto.OutputPrefixType
    ): Keyset.Key {
        var keyId: Int
        // The loop always runs at least once. With an empty keyset, the first random id is
        // accepted.
        do {
            keyId = com.google.crypto.tink.internal.Util.randKeyId()
        } while (this.hasKeyId(keyId))
        // UNKNOWN_PREFIX is rejected with GeneralSecurityException, and no key is built.
        if (outputPrefixType == com.google.crypto.tink.proto.OutputPrefixType.UNKNOWN_PREFIX) {
            throw GeneralSecurityException("unknown output prefix type")
        }
        val keyDataBuilder = Keyset.Key.newBuilder()
        keyDataBuilder.setKeyData(keyTemplate)
        keyDataBuilder.setKeyId(keyId)
        val status = KeyStatusType.ENABLED
        keyDataBuilder.setStatus(status)
        keyDataBuilder.setOutputPrefixType(outputPrefixType)
        return keyDataBuilder.build() as Keyset.Key
    }

    @Synchronized
    fun build(): com.google.crypto.tink.KeysetHandle {
        return com.google.crypto.tink.CleartextKeysetHandle.fromKeyset((target as com.google.crypto.tink.proto.Keyset.Builder).build())
    }

    override fun get(): Any {
        // Id 11 builds the transport runtime's creation-context factory (event and uptime clocks) for a
        // held context. Every other id makes the event database helper at its current schema version.
        when (targetId) {
            11 -> {
                // Both branches need target to be a ContextHolder. The context is wrapped in a
                // Provider lambda because the factories take providers, and each call to get()
                // builds a new instance.
                val context = (target as ContextHolder).context as Context
                val options = com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory.create()
                val variant = com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory.create()
                return (com.google.android.datatransport.runtime.backends.CreationContextFactory_Factory.create(javax.inject.Provider { context }, options, variant) as javax.inject.Provider<*>).get()
            }
            else -> {
                val context = (target as ContextHolder).context as Context
                // The schema version is read once and captured in the provider, so the
                // SchemaManager is built for the version in effect at this call.
                val version = Integer.valueOf(com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory.schemaVersion())
                return (com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory.create(javax.inject.Provider { context }, javax.inject.Provider { "com.google.android.datatransport.events" }, javax.inject.Provider { version }) as javax.inject.Provider<*>).get()
            }
        }
    }

    // The pivot point is packed into one long: x in the high 32 bits, y in the low 32 bits.
    fun translate(dx: Float, dy: Float, durationMs: Long) {
        // Applies scale(dx, dy) to the host's tertiary config between a translate to the unpacked
        // pivot and a translate back. Example: if the high word holds the bits of 10f and the low
        // word the bits of 20f, the wrap uses (10, 20) and then (-10, -20).
        val tertiaryConfig = (target as ModuleHost).getTertiaryConfig()
        val centerX = Float.fromBits((durationMs shr 32).toInt())
        val centerY = Float.fromBits((durationMs and 0xFFFFFFFFL).toInt())
        tertiaryConfig.translate(centerX, centerY)
        tertiaryConfig.scale(dx, dy)
        tertiaryConfig.translate(-Float.fromBits((durationMs shr 32).toInt()), -Float.fromBits((durationMs and 0xFFFFFFFFL).toInt()))
    }

    /**
     * Uses the same pivot unpacking and translate wrap as translate, but calls rotate(factor)
     * instead of scale.
     */
    fun scale(factor: Float, durationMs: Long) {
        val tertiaryConfig = (target as ModuleHost).getTertiaryConfig()
        val centerX = Float.fromBits((durationMs shr 32).toInt())
        val centerY = Float.fromBits((durationMs and 0xFFFFFFFFL).toInt())
        tertiaryConfig.translate(centerX, centerY)
        tertiaryConfig.rotate(factor)
        tertiaryConfig.translate(-Float.fromBits((durationMs shr 32).toInt()), -Float.fromBits((durationMs and 0xFFFFFFFFL).toInt()))
    }

    /**
     * Takes the size packed in the host's getDurationMs (width in the high word, height in the low
     * word) and reduces it by left plus right and by top plus bottom. It then stores the new size
     * and shifts the config by (left, top). Example: 100×50 with insets 10, 5, 10, 5 gives 80×40
     * and a shift of (10, 5).
     */
    fun setSize(left: Float, top: Float, right: Float, bottom: Float) {
        val host = target as ModuleHost
        val tertiaryConfig = host.getTertiaryConfig()
        val newWidth = Float.fromBits((host.getDurationMs() shr 32).toInt()) - (right + left)
        val newHeight = Float.fromBits((host.getDurationMs() and 0xFFFFFFFFL).toInt()) - (bottom + top)
        // Width in the high 32 bits, height in the low 32 bits.
        val packedSize = ((newWidth.toRawBits().toLong() shl 32) or (newHeight.toRawBits().toLong() and 0xFFFFFFFFL))
        // Written as !(x >= 0) so that NaN, for which every comparison is false, also goes to
        // ArgumentChecks.fail.
        if (!(Float.fromBits((packedSize shr 32).toInt()) >= 0.0f) || !(Float.fromBits((packedSize and 0xFFFFFFFFL).toInt()) >= 0.0f)) {
            ArgumentChecks.fail("Width and height must be greater than or equal to zero")
        }
        host.setDurationMs(packedSize)
        tertiaryConfig.translate(left, top)
    }

    /**
     * Only shifts the config; unlike setSize, it leaves the packed size untouched.
     */
    fun moveTo(x: Float, y: Float) {
        (target as ModuleHost).getTertiaryConfig().translate(x, y)
    }

    /**
     * Always returns null, as findChild does. onNotify does nothing and onCommand returns false,
     * so this object provides no accessibility nodes or actions.
     */
    fun lookup(i: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    fun findChild(i: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    fun getSnapshot(): coil.disk.DiskCache.Snapshot? {
        // coil's disk-cache editor (the target): commits the entry and takes its snapshot under the cache lock, so no
        // other writer can change the entry between the two steps. Null when the cache has no readable entry.
        return (target as coil.disk.DiskCache.Editor).commitAndGet()
    }

    fun onNotify(i: Int, node: AccessibilityNodeInfoCompat?, str: String?, bundle: Bundle?) {
    }

    /**
     * A tracked connection, meaning one that is in the map, is unbound through its stored value,
     * and its entry is removed in finally so it goes even if unbinding throws. An
     * UntrackedConnection or an unknown connection is unbound directly. In both paths,
     * IllegalArgumentException, IllegalStateException and NoSuchElementException from
     * unbindService are swallowed, for example when the connection is no longer bound.
     */
    fun safeUnbind(context: Context, serviceConnection: ServiceConnection) {
        val map = target as ConcurrentHashMap<ServiceConnection, ServiceConnection>
        if (serviceConnection !is UntrackedConnection && map.containsKey(serviceConnection)) {
            try {
                val tracked = map[serviceConnection]
                try {
                    context.unbindService(tracked as ServiceConnection)
                } catch (e: IllegalArgumentException) {
                } catch (e: IllegalStateException) {
                } catch (e: NoSuchElementException) {
                }
            } finally {
                map.remove(serviceConnection)
            }
            return
        }
        try {
            context.unbindService(serviceConnection)
        } catch (e: IllegalArgumentException) {
        } catch (e: IllegalStateException) {
        } catch (e: NoSuchElementException) {
        }
    }

    /**
     * Refuses to bind to an installed package flagged STOPPED; a package that cannot be found
     * counts as not stopped. Tracked connections are put in the map before binding and removed
     * again if bindService throws or returns false, so the map keeps only connections whose bind
     * succeeded. On API 29 and above with an executor, the executor overload is used. str appears
     * only in the duplicate-binding log message.
     */
    fun safeBind(
        context: Context,
        str: String?,
        intent: Intent,
        serviceConnection: ServiceConnection,
        i: Int,
        executor: Executor?
    ): Boolean {
        val map = target as ConcurrentHashMap<ServiceConnection, ServiceConnection>
        val componentName = intent.component
        if (componentName != null) {
            val packageName = componentName.packageName
            val isGooglePlayServices = "com.google.android.gms" == packageName
            val isStopped = try {
                (com.google.android.gms.common.wrappers.Wrappers.packageManager(context).getApplicationInfo(packageName, 0).flags and ApplicationInfo.FLAG_STOPPED) != 0
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
            if (isStopped) {
                Log.w(
                    "ConnectionTracker",
                    "Attempted to bind to a service in a STOPPED package."
                )
                return false
            }
        }
        val bindSuccessful: Boolean
        if (serviceConnection !is UntrackedConnection) {
            // The connection is both key and value. A previous entry that is a different object is
            // only logged, and binding still goes ahead.
            val putIfAbsent = map.putIfAbsent(serviceConnection, serviceConnection)
            if (putIfAbsent != null && serviceConnection !== putIfAbsent) {
                Log.w(
                    "ConnectionTracker",
                    String.format(
                        "Duplicate binding with the same ServiceConnection: %s, %s, %s.",
                        serviceConnection,
                        str,
                        intent.action
                    )
                )
            }
            val bindResult = try {
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    context.bindService(intent, i, executor, serviceConnection)
                } else {
                    context.bindService(intent, serviceConnection, i)
                }
            } catch (e: Throwable) {
                // The two-argument remove drops the entry only if it still maps to this same
                // connection, and the original throwable is then rethrown.
                map.remove(serviceConnection, serviceConnection)
                throw e
            }
            if (!bindResult) {
                map.remove(serviceConnection, serviceConnection)
                return false
            }
            bindSuccessful = bindResult
        } else if (Build.VERSION.SDK_INT >= 29 && executor != null) {
            bindSuccessful =
                context.bindService(intent, i, executor, serviceConnection)
        } else {
            bindSuccessful =
                context.bindService(intent, serviceConnection, i)
        }
        return bindSuccessful
    }

    // The chart library's packed-bubble callback (PackedBubbleWebDataManager.onDataPacked): its entry map and
    // plot-shape step, package-private there.
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    fun parseResponse(fetchData: String) {
        // Clears the manager's per-set entry map, then refills it from fetchData, read as a JSON
        // array of objects grouped by their integer setIndex. generatePlotShapeFromJsResponse runs
        // at the end even when UiUtils.isNullOrNaN skipped parsing and the map stays empty.
        val store = target as com.zoho.charts.wrapper.PackedBubbleWebDataManager
        val dataSource = store.packedEntryConfigMap as MutableMap<Int, MutableList<Any>>
        dataSource.clear()
        if (!UiUtils.isNullOrNaN(fetchData)) {
            if ((fetchData as Any) is MutableList<*>) {
                val sb = StringBuilder(" Response as List ")
                sb.append(fetchData)
                print(sb.toString())
                for (str in (fetchData as Any) as List<*>) {
                    val sb2 = StringBuilder(" Response Obj ")
                    sb2.append(str)
                    print(sb2.toString())
                }
            } else {
                val optJSONArray = JsonElementUtils.toJsonArray(JsonCodec.Default.parseToJsonElement(fetchData))
                for (i in optJSONArray.indices) {
                    val element = optJSONArray.get(i)
                    val item = element as kotlinx.serialization.json.JsonObject
                    val hashMap = HashMap<String, Any?>()
                    // setIndex is required: when the key is missing, the cast of null to
                    // JsonElement throws.
                    val setIndex = JsonElementUtils.toInt(JsonElementUtils.toJsonPrimitive(item.get("setIndex") as kotlinx.serialization.json.JsonElement))
                    if (!dataSource.containsKey(setIndex)) {
                        dataSource[setIndex] = ArrayList<Any>()
                    }
                    if (item.get("name") != null) {
                        hashMap["name"] = JsonElementUtils.toJsonPrimitive(item.get("name") as kotlinx.serialization.json.JsonElement).content
                    }
                    // radius, x and y default to 0.0 when missing, and are otherwise parsed from
                    // the primitive's text, so non-numeric text throws NumberFormatException.
                    val radius = item.get("radius") as kotlinx.serialization.json.JsonElement?
                    hashMap["radius"] = (if (radius != null) java.lang.Double.parseDouble(JsonElementUtils.toJsonPrimitive(radius).content) else 0.0)
                    val x = item.get("x") as kotlinx.serialization.json.JsonElement?
                    hashMap["x"] = (if (x != null) java.lang.Double.parseDouble(JsonElementUtils.toJsonPrimitive(x).content) else 0.0)
                    val y = item.get("y") as kotlinx.serialization.json.JsonElement?
                    hashMap["y"] = (if (y != null) java.lang.Double.parseDouble(JsonElementUtils.toJsonPrimitive(y).content) else 0.0)
                    // value is handled differently: a missing value or a JSON null, whose content
                    // is the text "null", becomes NaN. Example: {"value": null} gives NaN, and
                    // {"value": 3} gives 3.0.
                    val parseDouble = if (item.get("value") != null) {
                        if (JsonElementUtils.toJsonPrimitive(item.get("value") as kotlinx.serialization.json.JsonElement).content != "null") {
                            java.lang.Double.parseDouble(JsonElementUtils.toJsonPrimitive(item.get("value") as kotlinx.serialization.json.JsonElement).content)
                        } else {
                            Double.NaN
                        }
                    } else {
                        Double.NaN
                    }
                    hashMap["value"] = parseDouble
                    // indexArray is required, and each of its elements is converted to an Int in
                    // order.
                    val elements = JsonElementUtils.toJsonArray(item.get("indexArray") as kotlinx.serialization.json.JsonElement)
                    val arrayList = ArrayList<Int>(elements.size)
                    for (j in elements) {
                        arrayList.add(JsonElementUtils.toInt(JsonElementUtils.toJsonPrimitive(j as kotlinx.serialization.json.JsonElement)))
                    }
                    hashMap["indexArray"] = arrayList
                    // Entries are appended in input order, so objects with the same setIndex share
                    // one list.
                    dataSource[setIndex]!!.add(hashMap)
                }
            }
        }
        store.generatePlotShapeFromJsResponse()
    }

    override fun onActivityResult(result: Any?) {
        val pair = result as androidx.activity.result.ActivityResult
        val fragmentManager = target as androidx.fragment.app.FragmentManager
        // Each result takes the oldest pending record from mLaunchedFragments, so results must arrive in launch
        // order. (The manager's launch records and fragment lookup are package-private: read by their names.)
        val record = (libraryMember(fragmentManager, androidx.fragment.app.FragmentManager::class.java, "mLaunchedFragments") as java.util.ArrayDeque<*>).pollFirst()
        // pollFirst returns null on an empty deque, so a result that has no launch record is
        // logged and dropped.
        if (record == null) {
            Log.w("FragmentManager", "No IntentSenders were started for $this")
            return
        }
        // mWho identifies the launching fragment, and mRequestCode is passed back to it. If no
        // fragment is found for that who, the result is logged and dropped.
        val who = libraryMember(record, record.javaClass, "mWho") as String
        val requestCode = libraryMember(record, record.javaClass, "mRequestCode") as Int
        val fragment = libraryMember(fragmentManager, androidx.fragment.app.FragmentManager::class.java, "findFragmentByWho", who) as androidx.fragment.app.Fragment?
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment $who")
            return
        }
        fragment.onActivityResult(requestCode, pair.resultCode, pair.data)
    }

    /**
     * Finds the delegate panel whose menu is the root of the closed menu and closes it. For a
     * submenu, where root is not menu, callOnPanelClosed first receives the panel's featureId and
     * the root, and closePanel is called with true. For a root menu, the caller's z is passed to
     * closePanel. If no panel matches, nothing happens.
     */
    override fun onCloseMenu(menu: MenuBuilder?, z: Boolean) {
        val value: MenuBuilder?
        val delegate = target as androidx.appcompat.app.AppCompatDelegate
        // The menu must not be null, because the !! throws here.
        val root: MenuBuilder = menu!!.getRootMenu()
        val z2 = root !== menu
        if (z2) {
            value = root
        } else {
            value = menu
        }
        // The delegate's panels and panel callbacks are package-private: reached by their names.
        val panels = libraryMember(delegate, Class.forName("androidx.appcompat.app.AppCompatDelegateImpl"), "mPanels") as Array<*>?
        val panelCount = panels?.size ?: 0
        var i = 0
        var found: Any? = null
        // Stops at the first panel whose menu is value by reference. Null slots are skipped, and a
        // null mPanels counts as zero panels.
        while (true) {
            if (i >= panelCount) {
                break
            }
            val panel = panels!![i]
            if (panel != null) {
                if (libraryMember(panel, panel.javaClass, "menu") === value) {
                    found = panel
                    break
                }
            }
            i++
        }
        if (found != null) {
            if (z2) {
                libraryMember(delegate, Class.forName("androidx.appcompat.app.AppCompatDelegateImpl"), "callOnPanelClosed", libraryMember(found, found.javaClass, "featureId"), found, root)
                libraryMember(delegate, Class.forName("androidx.appcompat.app.AppCompatDelegateImpl"), "closePanel", found, true)
            } else {
                libraryMember(delegate, Class.forName("androidx.appcompat.app.AppCompatDelegateImpl"), "closePanel", found, z)
            }
        }
    }

    override fun handleTimeOutError(function: (Boolean) -> Unit) {
        // (the holder whose dataSource is the AppConfig: InsightDataRepository, the one such class in the tree)
        ((target as InsightDataRepository).dataSource as ApiConfig).errorHandler.handleTimeOutError(function)
    }

    override fun handleErrorGlobally(errorModal: ErrorModal) {
    }

    /**
     * Posts a ManageActivityHider with kind 1 to the ManageActivity held as the third element of
     * the listener's state. onDetach posts the same runnable type with kind 0.
     */
    override fun onComplete() {
        ((target as SwitchUserMenuListener).state.third as ManageActivity).runOnUiThread(
            ManageActivityHider(
                this,
                1
            )
        )
    }

    fun onDetach() {
        val accountView = (target as SwitchUserMenuListener).state
        val manageActivity: ManageActivity = accountView.third as ManageActivity
        manageActivity.runOnUiThread(ManageActivityHider(this, 0))
    }

    /**
     * A transport failure completes the CancellableFuture in target exceptionally with the
     * throwable unchanged.
     */
    override fun onFailure(httpCall: retrofit2.Call<Any?>, th: Throwable) {
        (target as CancellableFuture).completeExceptionally(th)
    }

    /**
     * Reads data.folderListValues as an array of rows, using element 0 as the id and element 1 as
     * the name. A JSONException from any read ends parsing but keeps the rows already read. That
     * list, which may be partial or empty, is still stored in EmptySerializers.cachedFolders and
     * passed to the ItemsConsumer target.
     */
    override fun onSuccess(fetchData: String?) {
        val folders: ArrayList<ChatWorkspace> = ArrayList()
        try {
            val jSONObject = JSONObject(fetchData)
            if (jSONObject.has("data")) {
                val jSONObject2 = jSONObject.getJSONObject("data")
                if (jSONObject2.has("folderListValues")) {
                    val jSONArray = jSONObject2.getJSONArray("folderListValues")
                    for (i in 0 until jSONArray.length()) {
                        val jSONArray2 = jSONArray.getJSONArray(i)
                        val workspace = ChatWorkspace()
                        workspace.id = jSONArray2.getString(0)
                        workspace.name = jSONArray2.getString(1)
                        jSONArray2.getBoolean(8)
                        folders.add(workspace)
                    }
                }
            }
        } catch (jSONException: JSONException) {
        }
        EmptySerializers.cachedFolders = folders
        (target as ItemsConsumer).setItems(folders)
    }

    /**
     * Passes the query under the key "query" and shows the dialog through the target fragment's
     * parentFragmentManager. That property throws IllegalStateException if the fragment is not
     * attached.
     */
    fun showQueryDialog(query: String?) {
        val bundle = Bundle()
        bundle.putString("query", query)
        val dialog = com.zoho.ask.zia.analytics.dialog.SuggestionDialogFragment()
        dialog.setArguments(bundle)
        dialog.show((target as androidx.fragment.app.Fragment).parentFragmentManager, "test")
    }

    override fun onError(request: com.android.volley.VolleyError?, message: String?) {
    }

    /**
     * Only for the root menu, and only when the delegate has an action bar and is not destroyed,
     * calls onMenuOpened with feature id 108 on the window callback. It always returns true.
     */
    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        val delegate = target as androidx.appcompat.app.AppCompatDelegate
        if (menu === menu.getRootMenu() && libraryMember(delegate, Class.forName("androidx.appcompat.app.AppCompatDelegateImpl"), "mHasActionBar") as Boolean) {
            val callback = (libraryMember(delegate, Class.forName("androidx.appcompat.app.AppCompatDelegateImpl"), "mWindow") as android.view.Window).callback
            if (callback != null && !(libraryMember(delegate, Class.forName("androidx.appcompat.app.AppCompatDelegateImpl"), "mDestroyed") as Boolean)) {
                callback.onMenuOpened(108, menu)
            }
        }
        return true
    }

    /**
     * A 2xx raw response completes the future with the body, which may be null. Any other status
     * completes it with an HttpException that wraps the response.
     */
    override fun onResponse(httpCall: retrofit2.Call<Any?>, kdVar: retrofit2.Response<Any?>) {
        if (kdVar.raw().isSuccessful) {
            (target as CancellableFuture).complete(kdVar.body())
        } else {
            (target as CancellableFuture).completeExceptionally(retrofit2.HttpException(kdVar))
        }
    }

    /**
     * Resets the shared Path (target, id 13) and draws a chevron shape through it. Nothing is
     * drawn unless CanvasHolder has both a canvas and a paint. Example: left 0, top 0, width 40
     * and height 80 give the vertices (0,0), (40,0), (40,60), (cx,80) and (0,60).
     */
    override fun onEvent(graphic: Graphic?) {
        val path: Path = target as Path
        path.reset()
        val sp = graphic as ChevronShape
        val size = sp.size
        val width = size.width
        val height = size.height
        val cy = sp.centerY()
        val cx = sp.centerX()
        val canvas = CanvasHolder.canvas
        if (canvas != null) {
            val paint = CanvasHolder.paint
            if (paint != null) {
                // Rotates around the shape's centre. The save here and the restore below both
                // depend on the same rotation test, so they always come in pairs.
                if (sp.rotation != 0.0f) {
                    canvas.save()
                    canvas.rotate(sp.rotation, cx, cy)
                }
                path.moveTo(sp.left, sp.top)
                path.lineTo(sp.left + width, sp.top)
                path.lineTo(
                    sp.left + width,
                    sp.top + (3.0f * height) / 4.0f
                )
                path.lineTo(cx, sp.top + height)
                path.lineTo(sp.left, sp.top + (3.0f * height) / 4.0f)
                path.close()
                // FILL_AND_STROKE draws twice: first filled with the paint's current colour, then
                // stroked with strokeColor and an alpha taken from opacity. The shared paint keeps
                // the last style, colour and alpha it was given.
                val paintStyle = PaintUtils.toPaintStyle(sp.fillRule)
                if (paintStyle == Paint.Style.FILL || paintStyle == Paint.Style.FILL_AND_STROKE) {
                    paint.style = Paint.Style.FILL
                    canvas.drawPath(path, paint)
                }
                if (paintStyle == Paint.Style.STROKE || paintStyle == Paint.Style.FILL_AND_STROKE) {
                    paint.style = Paint.Style.STROKE
                    paint.color = Color.parseColor(sp.strokeColor.hex)
                    paint.alpha = PaintUtils.toAlpha(sp.opacity.toDouble())
                    canvas.drawPath(path, paint)
                }
                if (sp.rotation != 0.0f) {
                    canvas.restore()
                }
            }
        }
    }

    /**
     * The result must be an ErrorResult. Its throwable is set as the trace on the enum constant
     * PHOTO_FETCH_FAILED, a single shared instance, before that constant is reported.
     */
    override fun onResult(moduleMetadata: coil.request.ImageRequest, imageResult: coil.request.ImageResult) {
        val error: com.zoho.accounts.zohoaccounts.IAMErrorCodes = com.zoho.accounts.zohoaccounts.IAMErrorCodes.PHOTO_FETCH_FAILED
        error.setTrace((imageResult as coil.request.ErrorResult).throwable)
        (target as DataHolder).report(error)
    }

    /**
     * Tries GmsCore_OpenSSL and then AndroidOpenSSL, skips any provider that is not installed, and
     * returns the first service the factory creates. If every attempt throws, or neither provider
     * exists, it calls createService with a null provider, and any exception from that call
     * propagates.
     */
    override fun getProviderInstance(fetchData: String?): Any? {
        val providerServiceFactory: ProviderServiceFactory = target as ProviderServiceFactory
        val providers: Array<String> = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL")
        val providerList = ArrayList<Provider>()
        for (i in 0..1) {
            val provider = Security.getProvider(providers[i])
            if (provider != null) {
                providerList.add(provider)
            }
        }
        var exception: Exception? = null
        for (provider in providerList) {
            try {
                return providerServiceFactory.createService(fetchData, provider)
            } catch (e: Exception) {
                if (exception == null) {
                    exception = e
                }
            }
        }
        return providerServiceFactory.createService(fetchData, null as Provider?)
    }

    fun onCommand(i: Int, action: Int, bundle: Bundle?): Boolean {
        return false
    }


    companion object {
        @JvmField
        @Volatile
        var cachedInstance: ObjectWrapper? = null

        @JvmField
        @Volatile
        var instance: ObjectWrapper? = null

        @JvmField
        val lock = Any()

        /**
         * Double-checked locking: once instance is set, the volatile read skips the lock, and the
         * second check inside the lock keeps two threads from each creating an instance. The
         * instance is built with id 1, so its target is the connection map.
         */
        @JvmStatic
        fun getInstance(): ObjectWrapper {
            if (instance == null) {
                synchronized(lock) {
                    if (instance == null) {
                        instance = ObjectWrapper(1)
                    }
                }
            }
            val current = instance
            java.util.Objects.requireNonNull(current)
            return current!!
        }
    }
}
