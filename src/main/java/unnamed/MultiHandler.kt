/*
 * Gathers many unrelated callback and helper roles into one class. Each constructor stores a
 * delegate object and a kind number, and each method casts the delegate to the one type it needs,
 * so calling a method meant for another role throws a ClassCastException. The kind is read at run
 * time only in onResponse, onFailure and toString, and by initDelegate, which builds the delegate
 * for the kind-only constructor. Some methods use reflection to reach non-public library members.
 * Callers must build the instance with the constructor for a role and then call only that role's
 * methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import androidx.compose.runtime.snapshots.Snapshot

import android.content.ClipData
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.RecyclerView
import com.zoho.vtouch.annotator.views.SketchColorView
import com.zoho.vtouch.annotator.views.SketchStrokeCircleView
import com.zoho.zadashboards.R
import java.io.UnsupportedEncodingException
import java.lang.reflect.Method
import java.net.URLEncoder
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import kotlin.Result
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import androidx.appcompat.view.menu.MenuBuilder
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputEvent
import androidx.compose.ui.unit.TextUnit
import coil.request.ImageRequest
import coil.RealImageLoader

/**
 * The delegate is a public mutable field, so it can be replaced after construction. The kind is
 * fixed once the instance is built.
 */
public class MultiHandler(@JvmField public var delegate: Any?, public val kind: Int) : MenuPresenterCallback,
    RequestCallback, ListConsumer, retrofit2.Callback<Any?>, ShareBuilder,
    com.zoho.vtouch.annotator.ColorPicker.ColorChangeListener, MenuBuilder.Callback {

  /**
   * Stores the loader itself as the delegate with kind 22, which is what getCachedResult and
   * resolveRequest cast it to.
   */
  public constructor(imageLoader: RealImageLoader, host: ModuleHost) : this(imageLoader, 22)

  /**
   * Kind 0 with a shared-preferences file as the delegate, which is the object isOlderThanOneDay
   * reads and writes.
   */
  public constructor(context: Context) : this(context.getSharedPreferences("FirebaseAppHeartBeat", 0), 0)

  public constructor(params: coil.request.Parameters) : this(params.toMap(), 24)

  /**
   * Leaves the delegate null, so it must be assigned before any casting method runs.
   */
  public constructor(kind: Int, flag: Boolean) : this(null, kind)

  /**
   * Wraps the clip in a platform ContentInfo.Builder (kind 10), which setData, setFlags, setExtras
   * and build then fill in and finish.
   */
  public constructor(data: ClipData, flags: Int) : this(ContentInfo.Builder(data, flags), 10)

  /**
   * The delegate comes from initDelegate, so only kinds 5, 12, 13 and 25 get a typed object, and
   * every other kind gets the reflective factory result.
   */
  public constructor(kind: Int) : this(initDelegate(kind), kind)

  /**
   * If the overflow menu is already showing, the window callback is told the panel closed.
   * Otherwise onMenuOpened is reported only when onPreparePanel accepts the menu.
   */
  public override fun onMenuModeChange(menu: MenuBuilder) {
    val actionBar: ToolbarActionBar = delegate as ToolbarActionBar
    val menuShowing: Boolean = actionBar.toolbarWrapper.isOverflowMenuShowing()
    val windowCallback: Window.Callback = actionBar.windowCallback
    if (menuShowing) {
      windowCallback.onPanelClosed(108, menu)
    } else if ((windowCallback.onPreparePanel(0, null, menu))) {
      windowCallback.onMenuOpened(108, menu)
    }
  }

  // The geo map's features callback (GeoMapDataWrapper's, over the chart library's GeoMapDataManager): the manager keeps
  // the returned collection and loads its feature map, then initGeoObject runs with the manager's own parameters
  // (collection, content rect, quoted projection name).
  public fun loadGeoMapData(data: String) {
    val obj: com.zoho.charts.wrapper.GeoMapDataWrapper = delegate as com.zoho.charts.wrapper.GeoMapDataWrapper
    val dataManager: com.zoho.charts.wrapper.GeoMapDataManager = obj.geoData
    dataManager.onGetFeaturesCallBack.onReceiveValue(data)
    dataManager.loadFeatureMap()
    // The supplier must be a ChartBridge, or the cast throws before initGeoObject runs.
    val chartBridge: ChartBridge = obj.jsDataSupplier as ChartBridge
    chartBridge.executeJSFunction("initGeoObject", dataManager.initGeoMapParameters, obj.initGeoCallBack)
  }

  public override fun setData(uri: Uri?) {
    (delegate as ContentInfo.Builder).setLinkUri(uri)
  }

  /**
   * A sub-menu first closes its root menu, so closing a nested menu also dismisses the whole
   * hierarchy before the presenter's callback, if set, is told.
   */
  public override fun onCloseMenu(rs: MenuBuilder, z: Boolean) {
    if (rs is androidx.appcompat.view.menu.SubMenuBuilder) {
      rs.getRootMenu().close(false)
    }
    (delegate as androidx.appcompat.widget.ActionMenuPresenter).callback?.onCloseMenu(rs, z)
  }

  public override fun build(): androidx.core.view.ContentInfoCompat {
    return androidx.core.view.ContentInfoCompat.toContentInfoCompat((delegate as ContentInfo.Builder).build())
  }

  /**
   * An empty or null list shows a toast and dismisses the fragment. Otherwise the list is stored,
   * the first entry is preselected and its name is shown.
   */
  public override fun accept(list: List<Any?>?) {
    val fragment: AskZiaChartActionFragment = delegate as AskZiaChartActionFragment
    if (list == null || list.isEmpty()) {
      com.zoho.ask.zia.analytics.AskZiaSDK.getChartRenderer().showToast(
        fragment.activity!!.getString(R.string.askzia_no_dashbord_error_msg), false, null
      )
      fragment.dismiss()
      return
    }
    fragment.folderList = list
    if (fragment.folderList.size > 0) {
      fragment.selectedDashboard = fragment.folderList.get(0) as com.zoho.ask.zia.analytics.model.DashBoard
    }
    fragment.dashboardNameView.setText(fragment.selectedDashboard.name)
    // ClickHandler2 case 6 as the plain listener (dispatcher rule): the dashboard list opens with the current dashboard
    // preselected; a null selection throws here.
    fragment.dashboardSelectionLayout.setOnClickListener {
      // The id is read when the layout is clicked, not when the listener is set, so a later change
      // to selectedDashboard is picked up.
      val dashboardId = fragment.selectedDashboard.getId()
      val dashboardDialog = ListSelectionDialog()
      val dashboardArgs = android.os.Bundle()
      dashboardArgs.putString("selectedobjid", dashboardId)
      dashboardDialog.setArguments(dashboardArgs)
      dashboardDialog.show(fragment.getChildFragmentManager(), "dashboard")
    }
  }

  public override fun setFlags(flags: Int) {
    (delegate as ContentInfo.Builder).setFlags(flags)
  }

  /**
   * Always returns false, so menu item selection is never consumed here.
   */
  public override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
    return false
  }

  /**
   * Only attached nodes may enter the set: the depth comparator from initDelegate kind 13 orders
   * the nodes, so a detached node fails fast.
   */
  public fun addNode(node: androidx.compose.ui.node.LayoutNode) {
    if (!node.isAttached) {
      androidx.compose.ui.internal.throwIllegalStateException("DepthSortedSet.add called on an unattached node")
    }
    (delegate as ComparatorTreeSet).add(node)
  }

  /**
   * Kind 9 fails a CancellableFuture. Every other kind resumes a suspended coroutine with the
   * exception, so the delegate must match the kind.
   */
  public override fun onFailure(call: retrofit2.Call<Any?>, e: Throwable) {
    when (kind) {
      9 -> (delegate as CancellableFuture).completeExceptionally(e)
      else -> (delegate as kotlin.coroutines.Continuation<Any?>).resumeWith(Result.failure<Any?>(e))
    }
  }

  /**
   * A null resource yields null. Otherwise the bitmap is wrapped lazily with the delegate's
   * Resources, so no drawable is made until it is requested.
   */
  public fun transform(
    rc: com.bumptech.glide.load.engine.Resource<Bitmap>?, vf: com.bumptech.glide.load.Options
  ): com.bumptech.glide.load.engine.Resource<BitmapDrawable>? {
    val res: Resources = delegate as Resources
    if (rc == null) {
      return null
    }
    return com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource.obtain(res, rc)
  }

  // datatransport's runtime component builder (DaggerTransportRuntimeComponent.Builder.build, package-private in the
  // library): the library's own builder, given this context.
  public fun createImageLoader(): java.io.Closeable {
    // A null delegate fails here with a message, rather than inside the reflective builder.
    val context: Context? = delegate as Context?
    if (context == null) {
      throw IllegalStateException(Context::class.java.getCanonicalName() + " must be set")
    }
    val builderMethod: Method =
      Class.forName("com.google.android.datatransport.runtime.DaggerTransportRuntimeComponent").getDeclaredMethod("builder")
    builderMethod.isAccessible = true
    // builder is a static method, so it is invoked with a null receiver, and the non-null
    // assertion turns an unexpected null into an exception.
    val builder: Any = builderMethod.invoke(null)!!
    val setContext: Method = builder.javaClass.getDeclaredMethod("setApplicationContext", Context::class.java)
    setContext.isAccessible = true
    setContext.invoke(builder, context)
    val build: Method = builder.javaClass.getDeclaredMethod("build")
    build.isAccessible = true
    return build.invoke(builder) as java.io.Closeable
  }

  /**
   * The mirror of onFailure: kind 9 completes the future with the raw response, and other kinds
   * resume the continuation with a success result.
   */
  public override fun onResponse(call: retrofit2.Call<Any?>, kd: retrofit2.Response<Any?>) {
    when (kind) {
      9 -> (delegate as CancellableFuture).complete(kd)
      else -> (delegate as kotlin.coroutines.Continuation<Any?>).resumeWith(Result.success(kd))
    }
  }

  public fun writeByte2(b: Byte) {
    (delegate as Parcel).writeByte(b)
  }

  public fun writeFloat2(f: Float) {
    (delegate as Parcel).writeFloat(f)
  }

  public override fun onError(p: com.android.volley.VolleyError, s: String) {
    (delegate as StringResultCallback).onFailure(p)
  }

  /**
   * Writes a one-byte unit tag, then the float only when the raw type is non-zero. Raw types 0,
   * 2^32 and 2×2^32 map to tags 0, 1 and 2, and any other value also gets tag 0. For example, a 16
   * sp value writes tag 1 and then 16.0f.
   */
  public fun writeLong(l: Long) {
    val b: Byte
    val textUnitType: Long = TextUnit(l).rawType
    b = if ((textUnitType == 0L)) {
      0
    } else if ((textUnitType == 4294967296L)
    ) {
      1
    } else if ((textUnitType == 8589934592L)
    ) {
      2
    } else {
      0
    }
    writeByte2(b)
    if (TextUnit(l).rawType != 0L) {
      writeFloat2(TextUnit(l).value)
    }
  }

  // Coil's memory-cache lookup (the library's MemoryCacheService over this loader's request service).
  public fun getCachedResult(
    mo: ImageRequest, hs: coil.memory.MemoryCache.Key,
    sz: coil.size.Size, jk: coil.size.Scale
  ): coil.memory.MemoryCache.Value? {
    // A new service is built on each call, over the delegate loader.
    val service: coil.memory.MemoryCacheService = memoryCacheService(delegate as RealImageLoader)
    return service.getCacheValue(mo, hs, sz, jk)
  }

  public override fun onSuccess(s: String) {
    (delegate as StringResultCallback).onSucess(s)
  }

  /**
   * Tries the named security providers in the listed order, skipping any not installed, and
   * returns the first service the delegate factory creates.
   */
  public fun getCipher(s: String): Any? {
    var e: Exception? = null
    val providerNames: Array<String> = arrayOf<String>("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
    val list: MutableList<Provider> = ArrayList<Provider>()
    for (providerName: String in providerNames) {
      val provider: Provider? = Security.getProvider(providerName)
      if (provider != null) {
        list.add(provider)
      }
    }
    val it: MutableIterator<Provider> = list.iterator()
    while (it.hasNext()) {
      try {
        return (delegate as ProviderServiceFactory).createService(s, it.next())
      } catch (e2: Exception) {
        // Only the first failure is kept, as the cause of the final exception.
        if (e == null) {
          e = e2
        }
      }
    }
    // Reached when every installed provider failed, or when none of them is installed, in which
    // case the cause is null.
    throw GeneralSecurityException("No good Provider found.", e)
  }

  public override fun onOpenSubMenu(rs: MenuBuilder): Boolean {
    val zVar: androidx.appcompat.widget.ActionMenuPresenter = delegate as androidx.appcompat.widget.ActionMenuPresenter
    // The presenter's own root menu is not a sub-menu, so it is refused before the SubMenuBuilder
    // cast below would throw.
    if (rs == libraryMember(zVar, androidx.appcompat.view.menu.BaseMenuPresenter::class.java, "mMenu")) {
      return false
    }
    val menu: androidx.appcompat.view.menu.SubMenuBuilder = rs as androidx.appcompat.view.menu.SubMenuBuilder
    // Records which item opened the sub-menu in the presenter's private field before the callback
    // runs, so the presenter can tell which sub-menu is open.
    setLibraryMember(zVar, androidx.appcompat.widget.ActionMenuPresenter::class.java, "mOpenSubMenuId", menu.getItem().getItemId())
    val zVar2: androidx.appcompat.view.menu.MenuPresenter.Callback? = zVar.callback
    if (zVar2 != null) {
      return zVar2.onOpenSubMenu(rs)
    }
    return false
  }

  // Coil's memory-cache key for a request (the library's MemoryCacheService.newCacheKey).
  public fun resolveRequest(
    mo: ImageRequest, o1: Any, xf: coil.request.Options, oj: coil.EventListener
  ): coil.memory.MemoryCache.Key? {
    // Like getCachedResult, this builds a fresh service per call and returns its cache key for the
    // request.
    val service: coil.memory.MemoryCacheService = memoryCacheService(delegate as RealImageLoader)
    return service.newCacheKey(mo, o1, xf, oj)
  }

  public override fun setExtras(bundle: Bundle?) {
    (delegate as ContentInfo.Builder).setExtras(bundle)
  }

  public override fun toString(): String {
    when (kind) {
      // A kind-13 instance prints its depth-sorted set. Other kinds use the default identity
      // string.
      13 -> return (delegate as ComparatorTreeSet).toString()
      else -> return super.toString()
    }
  }

  /**
   * The colour is stored as pending before any view is updated, because the previews below read
   * pendingColor rather than the argument.
   */
  public override fun onColorChange(u: Int, x: Boolean, isRecent: Boolean) {
    val m: HandDrawNoteFragment = delegate as HandDrawNoteFragment
    m.pendingColor = u
    m.isRemovingColor = x
    val view: SketchColorView? = m.colorView
    if (view != null) {
      view.setColorPreview(u)
    }
    m.previewPaintView.setStrokeColor(m.pendingColor)
    m.updateBrushPreview(m.pendingColor, -1)
    val ki: BrushFragment? = m.drawingFragment
    if (ki != null) {
      // Pencil and highlighter each set their own paint mode on the preview. Any other tool leaves
      // the current mode unchanged.
      if (ki.selectedToolView.id == R.id.pencil) {
        m.previewPaintView.setPaintMode(33)
      } else if (m.drawingFragment!!.selectedToolView.id == R.id.highlighter) {
        m.previewPaintView.setPaintMode(44)
      }
    }
    val view1: SketchStrokeCircleView? = m.strokeCircleView
    if (view1 != null) {
      m.activity
      view1.fillColor = m.pendingColor
      view1.initPaints()
      view1.invalidate()
    }
  }

  // Compose's pointer-change producer (kind 25): the library's own produce over its previous-pointer records.
  public fun mergeRecords(ux: PointerInputEvent, hi1: androidx.compose.ui.input.pointer.PositionCalculator): androidx.compose.ui.input.pointer.InternalPointerEvent {
    // The producer compares against the pointer records it kept from earlier events, so
    // consecutive events must go through the same kind-25 instance.
    return (delegate as androidx.compose.ui.input.pointer.PointerInputChangeEventProducer).produce(ux, hi1)
  }

  /**
   * Returns whether the node was in the set. Like addNode, it throws for an unattached node.
   */
  public fun removeNode(node: androidx.compose.ui.node.LayoutNode): Boolean {
    if (!node.isAttached) {
      androidx.compose.ui.internal.throwIllegalStateException("DepthSortedSet.remove called on an unattached node")
    }
    return (delegate as ComparatorTreeSet).remove(node)
  }

  /**
   * The detach is dispatched and the animation cleared while the child is still attached. If no
   * child is at the index, only removeViewAt runs.
   */
  public fun removeChildAt(index: Int) {
    val m: RecyclerView = delegate as RecyclerView
    val childAt: View? = m.getChildAt(index)
    if (childAt != null) {
      m.dispatchChildDetached(childAt)
      childAt.clearAnimation()
    }
    m.removeViewAt(index)
  }

  /**
   * Returns true and stores l the first time a key is seen, or once at least 86,400,000 ms have
   * passed since the stored time. For example, stored 1,000 and l = 86,401,000 gives a difference
   * of 86,400,000, so it returns true and stores the new time. Stored 1,000 and l = 50,000,000
   * returns false and keeps 1,000.
   */
  public fun isOlderThanOneDay(l: Long, s: String): Boolean {
    var _return: Boolean
    // Locking on this makes the check and the write atomic for callers sharing this instance.
    // apply() writes to disk asynchronously, but the in-memory value is updated at once.
    synchronized(this) {
      if (!(delegate as SharedPreferences).contains(s)) {
        (delegate as SharedPreferences).edit().putLong(s, l).apply()
        _return = true
      } else if (l - (delegate as SharedPreferences).getLong(
          s,
          -1
        ) >= (24 * 60 * 60 * 1000)
      ) {
        (delegate as SharedPreferences).edit().putLong(s, l).apply()
        _return = true
      } else {
        _return = false
      }
    }
    return _return
  }

  public companion object {
    /**
     * A shared mutable slot, null until some caller assigns it.
     */
    public var instance: MultiHandler? = null

    /**
     * Builds a user-agent string from the SDK version, package name, app version, platform level,
     * URL-encoded manufacturer and model, and the default locale.
     */
    public fun getAppUserAgent(context: Context): String {
      val pkgName: String = context.getPackageName()
      var str2: String = ""
      var cc2: String
      try {
        val pInfo: PackageInfo = context.getPackageManager().getPackageInfo(pkgName, 0)
        str2 = pInfo.versionName + " (" + pInfo.versionCode + ")"
        cc2 = Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry()
      } catch (e: Exception) {
        cc2 = ""
      }
      var ver: String = "3.0.0"
      var str4: String = ""
      var str: String = ""
      var cc: String = ""
      try {
        // The fixed version has no hyphen, so the split is skipped, ver stays "3.0.0" and the
        // suffix in parentheses is empty.
        if (StringUtils2.contains("3.0.0", "-", false)) {
          val tokens: Array<String> = Regex("-").split("3.0.0").dropLastWhile { it.length == 0 }.toTypedArray()
          str4 = tokens[1]
          ver = tokens[0]
        }
        // From API 33 onward, encoding goes through helpers that take the default charset. Older
        // levels use the single-argument URLEncoder.encode.
        if (Build.VERSION.SDK_INT >= 33) {
          str = AndroidCompat2.encodeManufacturer(Charset.defaultCharset())
          cc = AndroidCompat.urlEncodeModel(Charset.defaultCharset())
        } else {
          str = URLEncoder.encode(Build.MANUFACTURER)
          cc = URLEncoder.encode(Build.MODEL)
        }
      } catch (e: UnsupportedEncodingException) {
        // Values not reached keep their empty defaults
      }
      return java.lang.String.format(
        "Z_IAMSDK/%s (%s; ZIAMCrypt) %s/%s Android/%s (%s; %s; %s)",
        ver, str4, pkgName, str2, Build.VERSION.SDK_INT, str, cc, cc2
      )
    }

    public fun createImageResult(
      i: coil.intercept.Interceptor.Chain?,
      mo: ImageRequest,
      hs: coil.memory.MemoryCache.Key,
      is4: coil.memory.MemoryCache.Value
    ): coil.request.SuccessResult {
      // The cached bitmap is rewrapped as a drawable using the request context's resources.
      val drawable: BitmapDrawable = BitmapDrawable(mo.context.getResources(), is4.bitmap)
      // Missing or wrongly typed extras fall back to a null disk key and to not sampled.
      val diskCacheKey: String? = is4.extras.get("coil#disk_cache_key") as? String
      val isSampled: Boolean = (is4.extras.get("coil#is_sampled") as? Boolean) ?: false
      return coil.request.SuccessResult(
        drawable,
        mo,
        coil.decode.DataSource.MEMORY_CACHE,
        hs,
        diskCacheKey,
        isSampled,
        i != null && (i as? coil.intercept.RealInterceptorChain)?.isPlaceholderCached == true
      )
    }

    /** Coil's memory-cache service for a loader, over the loader's own request service. */
    private fun memoryCacheService(loader: RealImageLoader): coil.memory.MemoryCacheService =
      coil.memory.MemoryCacheService(
        loader, libraryMember(loader, coil.RealImageLoader::class.java, "requestService") as coil.request.RequestService, loader.logger
      )

    private fun initDelegate(i: Int): Any? {
      when (i) {
        5 -> return AtomicInteger(0)
        // The cast assumes the US-locale instance is a DecimalFormat.
        12 -> return NumberFormat.getInstance(Locale.US) as DecimalFormat
        // The comparator is read from a non-public field of the layout library's file-level class,
        // so addNode, removeNode and toString see nodes in that library's depth order.
        13 -> return ComparatorTreeSet(libraryMember(Unit, Class.forName("androidx.compose.ui.node.DepthSortedSetKt"), "DepthComparator") as Comparator<*>)
        25 -> return androidx.compose.ui.input.pointer.PointerInputChangeEventProducer()
        else -> {
          // The protobuf runtime's default message-info factory (tink's shaded protobuf, private there):
          // generated-message info first, then the descriptor-based factory where that class is present.
          val method: Method =
            Class.forName("com.google.crypto.tink.shaded.protobuf.ManifestSchemaFactory").getDeclaredMethod("getDefaultMessageInfoFactory")
          method.isAccessible = true
          // The factory method is static, so it is invoked with a null receiver.
          return method.invoke(null)
        }
      }
    }
  }
}
