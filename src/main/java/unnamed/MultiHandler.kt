@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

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

public class MultiHandler(public var delegate: Any?, public val kind: Int) : MenuPresenterCallback,
    RequestCallback, ResourceTransformer, ListConsumer, ResultCallback8, ShareBuilder, DataListener, CipherSource,
    ColorChangeListener, MenuListener {

  public constructor(imageLoader: RealImageLoader, host: ModuleHost) : this(imageLoader, 22)

  public constructor(context: Context) : this(context.getSharedPreferences("FirebaseAppHeartBeat", 0), 0)

  public constructor(params: coil.request.Parameters) : this(params.toMap(), 24)

  public constructor(kind: Int, flag: Boolean) : this(null, kind)

  public constructor(data: ClipData, flags: Int) : this(Builder.newBuilder(data, flags), 10)

  public constructor(kind: Int) : this(initDelegate(kind), kind)

  public override fun onPanelStateChanged(menu: MenuBuilder) {
    val actionBar: ToolbarActionBar = delegate as ToolbarActionBar
    val menuShowing: Boolean = actionBar.toolbarWrapper.toolbar.isOverflowMenuShowing()
    val windowCallback: Window.Callback = actionBar.windowCallback
    if (menuShowing) {
      windowCallback.onPanelClosed(108, menu)
    } else if ((windowCallback.onPreparePanel(0, null, menu))) {
      windowCallback.onMenuOpened(108, menu)
    }
  }

  public override fun loadGeoMapData(data: String) {
    val obj: com.zoho.charts.wrapper.GeoMapDataWrapper = delegate as com.zoho.charts.wrapper.GeoMapDataWrapper
    val dataManager: EngagementStatsDao = obj.geoData as EngagementStatsDao
    var str: String?
    try {
      dataManager.geoJson = Json.parseToJsonElement(data).jsonObject
    } catch (e: Exception) {
      Log.e("GeoMapERROR", " ON PARSING Geo Map DATA" + e)
    }
    try {
      val jsonElement2: JsonElement? = (dataManager.geoJson as JsonObject)["features"]
      if (jsonElement2 != null) {
        val jsonArray: JsonArray = jsonElement2.jsonArray
        val geoMapFeatureKey: GeoMapFeatureKey = dataManager.getFeatureKey()
        val length: Int = jsonArray.size
        for (index in 0 until length) {
          val element: JsonObject = jsonArray[index].jsonObject
          str = EngagementStatsDao.extractKey(element, geoMapFeatureKey)
          if (str == null) {
            Log.d("IGNORING KEY ", element.toString())
          } else {
            (dataManager.featureMap as LinkedHashMap<String, Any>).put(str, element)
            (dataManager.featureKeys as LinkedHashSet<String>).add(str)
          }
        }
      }
    } catch (e2: Exception) {
      Log.e("GeoMap Data manager", "error occured on load feature map" + e2)
    }
    val chartBridge: ChartBridge = obj.jsDataSupplier as ChartBridge
    val chartModel: ChartModel = dataManager.chartModel as ChartModel
    val args: Array<Any?> = Array<Any?>(6) { Unit }
    args[0] = dataManager.geoJson.toString()
    val settings = chartModel.settings
    args[1] = settings.geoParams.firstArg
    args[2] = settings.geoParams.secondArg
    args[3] = settings.geoParams.thirdArg
    args[4] = settings.geoParams.fourthArg
    val featureKey: GeoMapFeatureKey = dataManager.getFeatureKey()
    val projectionName: String? = featureKey.projectionName
    val projection: String
    if (projectionName != null) {
      projection = "\"" + projectionName + "\""
    } else {
      projection = try {
        val projectionElement: JsonElement? = (dataManager.chartOptions as JsonObject)["projection"]
        if (projectionElement != null) {
          val projectionObject: JsonObject = projectionElement.jsonObject
          if (projectionObject.containsKey("name")) {
            projectionObject["name"].toString()
          } else {
            "\"geoMercator\""
          }
        } else {
          "\"geoMercator\""
        }
      } catch (e: Exception) {
        Log.e("GEOMAPDATA", "Error occured on parsing geo json data " + EngagementStatsDao.describe(featureKey))
        "\"geoMercator\""
      }
    }
    args[5] = projection
    val parseJson: JsonMapBuilder = JsonMapBuilder(obj, 16)
    chartBridge.callFunction("initGeoObject", args, parseJson)
  }

  public override fun setData(uri: Uri?) {
    Builder.setLinkUri(delegate as ContentInfo.Builder, uri)
  }

  public override fun onCloseMenu(rs: MenuBuilder, z: Boolean) {
    if (rs is androidx.appcompat.view.menu.SubMenuBuilder) {
      rs.getRootMenu().close(false)
    }
    (delegate as MenuPresenterHolder).callback?.onCloseMenu(rs, z)
  }

  public override fun build(): ContentInfoWrapper {
    return ContentInfoWrapper(JsonMapBuilder((delegate as ContentInfo.Builder).build()))
  }

  public override fun accept(list: List<Any?>?) {
    val fragment: AskZiaChartActionFragment = delegate as AskZiaChartActionFragment
    if (list == null || list.isEmpty()) {
      EmptySerializers.toaster.showToast(
        fragment.activity!!.getString(R.string.askzia_no_dashbord_error_msg), false, null
      )
      fragment.dismiss()
      return
    }
    fragment.folderList = list
    if (fragment.folderList.size > 0) {
      fragment.selectedDashboard = fragment.folderList.get(0) as LazyFirstChild
    }
    fragment.dashboardNameView.setText(fragment.selectedDashboard.name)
    fragment.dashboardSelectionLayout.setOnClickListener(ClickAction(this, 6))
  }

  public override fun setFlags(flags: Int) {
    Builder.setFlags(delegate as ContentInfo.Builder, flags)
  }

  public override fun onMenuItemClicked(menu: MenuBuilder, item: MenuItem): Boolean {
    return false
  }

  public fun addNode(node: ComposerNodeSetter) {
    if (!node.isAttached()) {
      DepthLogger.warn("DepthSortedSet.add called on an unattached node")
    }
    (delegate as ComparatorTreeSet).add(node)
  }

  public override fun onFailure2(call: HttpCall<*>, e: Throwable) {
    when (kind) {
      9 -> (delegate as CancellableFuture).completeExceptionally(e)
      else -> (delegate as Continuation2).resumeWith(Result.failure<Any?>(e))
    }
  }

  public override fun transform(rc: ImageSource?, vf: TransformOptions): ImageSource? {
    val res: Resources = delegate as Resources
    if (rc == null) {
      return null
    }
    return ResourcesDrawable(res, rc)
  }

  public fun createImageLoader(): ResourceCloser {
    val context: Context? = delegate as Context?
    if (context == null) {
      throw IllegalStateException(Context::class.java.getCanonicalName() + " must be set")
    }
    val jn: ResourceCloser = ResourceCloser()
    jn.baseProvider = ScopedProvider.of(ComposableHelper.factory)
    val vt: ContextHolder = ContextHolder(context)
    jn.contextHolder = vt
    val wrapper: ObjectWrapper = ObjectWrapper(vt, 11)
    jn.factoryProvider = ScopedProvider.of(MultiHolder(12, vt, wrapper))
    val contextHolder = jn.contextHolder
    jn.contextWrapper = ObjectWrapper(contextHolder, 28)
    val componentProvider = ScopedProvider.of(ComponentProvider(contextHolder, 18))
    val contextWrapper = jn.contextWrapper
    val storeProvider = ScopedProvider.of(DialogHolder(18, contextWrapper, componentProvider))
    jn.storeProvider = storeProvider
    val strategy: LazySharingStrategy = LazySharingStrategy(10)
    val contextHolder2 = jn.contextHolder
    val holder = javax.inject.Provider<Any> { ServiceBundle((contextHolder2 as javax.inject.Provider<*>).get() as Context, (storeProvider as javax.inject.Provider<*>).get() as EventStore, (strategy as javax.inject.Provider<*>).get() as ClockSource, 11) }
    val baseProvider = jn.baseProvider
    val factoryProvider = jn.factoryProvider
    val loader: PreferenceLoader = PreferenceLoader(baseProvider, factoryProvider, holder, storeProvider, storeProvider)
    val userInfo: UserInfoHolder = UserInfoHolder(
      contextHolder2, factoryProvider, storeProvider, holder, baseProvider, storeProvider, storeProvider
    )
    val owner: CoroutineOwner = CoroutineOwner(0)
    owner.baseProvider = baseProvider
    owner.storeProvider = storeProvider
    owner.holder = holder
    owner.secondStoreProvider = storeProvider
    jn.runtimeProvider = ScopedProvider.of(ModuleHost(loader, userInfo, owner, 19))
    return jn
  }

  public override fun onResult(call: HttpCall<*>, kd: HttpResponse) {
    when (kind) {
      9 -> (delegate as CancellableFuture).complete(kd)
      else -> (delegate as Continuation2).resumeWith(kd)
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

  public fun getCachedResult(
    mo: MenuAction, hs: KeyWithExtras,
    sz: Size2, jk: coil.size.Scale
  ): BitmapValue? {
    if (mo.memoryCachePolicy.readEnabled) {
      val me: coil.memory.MemoryCache? = (delegate as RealImageLoader).memoryCache
      val is4: BitmapValue?
      if (me != null) {
        val j1: MemoryDiskCache = me as MemoryDiskCache
        is4 = j1.strongCache.get(hs) ?: j1.weakCache.get(hs)
      } else {
        is4 = null
      }
      if (is4 != null) {
        val bitmap: Bitmap = is4.bitmap
        val config: Bitmap.Config? = bitmap.config
        // Checks whether the cached bitmap still fits the requested size
        val valid: Boolean = run check@{
          if (!ModuleHost.isValidConfig(mo, config ?: Bitmap.Config.ARGB_8888)) {
            return@check false
          }
          val isSampled: Boolean = (is4.extras["coil#is_sampled"] as? Boolean) ?: false
          if (sz == Size2.ORIGINAL) {
            return@check !isSampled
          }
          val sizeKey: String? = hs.extras["coil#transformation_size"] as String?
          if (sizeKey != null) {
            return@check sizeKey == sz.toString()
          }
          val width: Int = bitmap.getWidth()
          val height: Int = bitmap.getHeight()
          val widthDimension = sz.width
          val dstWidth: Int = if (widthDimension is PixelDimension) widthDimension.px else Int.MAX_VALUE
          val heightDimension = sz.height
          val dstHeight: Int = if (heightDimension is PixelDimension) heightDimension.px else Int.MAX_VALUE
          val multiplier: Double = coil.decode.DecodeUtils.computeSizeMultiplier(width, height, dstWidth, dstHeight, jk)
          val inexact: Boolean = RequestFlags.allowInexactSize(mo)
          if (inexact) {
            val downsample: Double = if (multiplier > 1.0) 1.0 else multiplier
            if (abs(dstWidth - width * downsample) <= 1.0 || abs(dstHeight - downsample * height) <= 1.0) {
              return@check true
            }
          } else if ((dstWidth == Int.MIN_VALUE || dstWidth == Int.MAX_VALUE || abs(dstWidth - width) <= 1) &&
            (dstHeight == Int.MIN_VALUE || dstHeight == Int.MAX_VALUE || abs(dstHeight - height) <= 1)
          ) {
            return@check true
          }
          (multiplier == 1.0 || inexact) && (!(multiplier > 1.0) || !isSampled)
        }
        if (valid) {
          return is4
        }
      }
    }
    return null
  }

  public override fun onSuccess(s: String) {
    (delegate as StringResultCallback).onSucess(s)
  }

  public override fun getCipher(s: String): Any? {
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
        if (e == null) {
          e = e2
        }
      }
    }
    throw GeneralSecurityException("No good Provider found.", e)
  }

  public override fun onOpenSubMenu(rs: MenuBuilder): Boolean {
    val zVar: MenuPresenterHolder = delegate as MenuPresenterHolder
    if (rs == zVar.menu) {
      return false
    }
    val menu: ChildMenu = rs as ChildMenu
    val zVar2: MenuPresenterCallback? = zVar.callback
    if (zVar2 != null) {
      return zVar2.onOpenSubMenu(rs)
    }
    return false
  }

  public fun resolveRequest(
    mo: MenuAction, o1: Any, xf: ValueSource, oj: EmptyListener
  ): KeyWithExtras? {
    val e: KeyWithExtras? = mo.cacheKey
    val list: List<*> = mo.transformations
    if (e != null) {
      return e
    }
    val keyers: List<*> = (delegate as RealImageLoader).components.keyers
    var key2: String? = null
    for (entry in keyers) {
      val pair: Pair<*, *> = entry as Pair<*, *>
      val wq: CacheKeyer = pair.first as CacheKeyer
      if ((pair.second as Class<*>).isAssignableFrom(o1.javaClass)) {
        key2 = wq.key(o1, xf)
        if (key2 != null) {
          break
        }
      }
    }
    if (key2 == null) {
      return null
    }
    val o2: Map<*, *> = mo.parameters.memoryCacheKeys()
    val h5: Map<Any?, Any?>
    if (o2.isEmpty()) {
      h5 = emptyMap<Any?, Any?>()
    } else {
      h5 = LinkedHashMap<Any?, Any?>()
      // Any request parameter is rejected here
      val iterator = o2.entries.iterator()
      if (iterator.hasNext()) {
        iterator.next()
        ErrorHelper.raise()
        return null
      }
    }
    if (list.isEmpty() && h5.isEmpty()) {
      return KeyWithExtras(key2)
    }
    val treeMap: MutableMap<Any?, Any?> = LinkedHashMap<Any?, Any?>(h5)
    if (!list.isEmpty()) {
      val length: Int = list.size
      for (i in 0 until length) {
        val wv: ClassNameKey = list.get(i) as ClassNameKey
        treeMap.put(
          TextUtils2.appendIntToString(
            i,
            "coil#transformation_"
          ), wv.key
        )
      }
      treeMap.put("coil#transformation_size", xf.size.toString())
    }
    return KeyWithExtras(key2, treeMap)
  }

  public override fun setExtras(bundle: Bundle?) {
    Builder.setExtras(delegate as ContentInfo.Builder, bundle)
  }

  public override fun toString(): String {
    when (kind) {
      13 -> return (delegate as ComparatorTreeSet).toString()
      else -> return super.toString()
    }
  }

  public fun setColor(u: Int, x: Boolean) {
    val m: HandDrawNoteFragment = delegate as HandDrawNoteFragment
    m.pendingColor = u
    m.isRemovingColor = x
    val view: SketchColorView? = m.colorView
    if (view != null) {
      view.setColorPreview(u)
    }
    m.previewPaintView.setStrokeColor(m.pendingColor)
    m.updateBrushPreview(m.pendingColor, -1)
    val ki: DrawingFragment? = m.drawingFragment
    if (ki != null) {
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

  public fun mergeRecords(ux: MultiHolder, hi1: ComposeView2): TabResult {
    val ni: PointerInputNodeVector = delegate as PointerInputNodeVector
    val events: List<*> = ux.first as List<*>
    val pl: PointerInputNodeVector = PointerInputNodeVector(events.size)
    val count: Int = events.size
    for (index in 0 until count) {
      val bv: PointerInputEvent = events.get(index) as PointerInputEvent
      val id: Long = bv.id
      val av: TimeRange? = ni.get(id) as TimeRange?
      val previousUptime: Long
      val previousCoordinates: Long
      val previousDown: Boolean
      if (av == null) {
        previousUptime = bv.uptime
        previousCoordinates = bv.position
        previousDown = false
      } else {
        previousUptime = av.uptime
        previousDown = av.down
        previousCoordinates = hi1.screenToLocal(av.positionOnScreen)
      }
      val timeRange: Long = bv.id
      pl.put(
        PointerEvent(
          timeRange,
          bv.uptime,
          bv.position,
          bv.down,
          bv.pressure,
          previousUptime,
          previousCoordinates,
          previousDown,
          bv.type,
          bv.issuesEnterExit,
          bv.historical,
          bv.scrollDelta,
          bv.originalPosition,
          bv.classification
        ), timeRange
      )
      val down: Boolean = bv.down
      if (down) {
        ni.put(TimeRange(bv.uptime, bv.positionOnScreen, down), id)
      } else {
        ni.remove(id)
      }
    }
    return TabResult(pl, ux)
  }

  public fun removeNode(node: ComposerNodeSetter): Boolean {
    if (!node.isAttached()) {
      DepthLogger.warn("DepthSortedSet.remove called on an unattached node")
    }
    return (delegate as ComparatorTreeSet).remove(node)
  }

  public fun removeChildAt(index: Int) {
    val m: RecyclerView = delegate as RecyclerView
    val childAt: View? = m.getChildAt(index)
    if (childAt != null) {
      m.dispatchChildDetached(childAt)
      childAt.clearAnimation()
    }
    m.removeViewAt(index)
  }

  public fun runAndWatch(wq: ItemSource2<*>, function: () -> Any?): Any? {
    if ((this.delegate as Headers2?) == null) {
      Preconditions7.fail("Called runAndWatch on a manager that has been disposed of")
    }
    val m2: Headers2? = this.delegate as Headers2?
    if (m2 is LazyManager) {
      val lz: LazyManager = m2
      val q: SubscriptionChannel? = lz.channel
      if (q != null && !q.equals(wq)) {
        val b1: ReplayBuffer = ReplayBuffer()
        val q1: SubscriptionChannel? = lz.channel
        if (q1 == null) {
          Preconditions7.fail(
            "promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second"
          )
        }
        val o1: SubscriberSet? = lz.subscribers
        val i0 = b1.subscriptions
        if (o1 == null) {
          val m1 = lz.singleSubscriber
          i0.add(ChannelSubscription(m1, q1))
        } else {
          val b2 = o1.elements
          val a1: LongArray = o1.metadata
          val i: Int
          var i1: Int
          var i2: Int
          var i3: Int
          var j: Long
          var l: Long
          i = a1.size - 2
          if (i >= 0) {
            i1 = 0
            // Walk the metadata groups and visit every occupied slot
            do {
              j = a1.get(i1)
              if (((j.inv() shl 7) and j and -9187201950435737472L) != -9187201950435737472L) {
                i2 = (i1 - i)
                i2 = 8 - (i2.inv() ushr 31)

                l = j
                i3 = 0
                while (i3 < i2) {
                  if ((l and 0xFFL) < 128) {
                    val hr = b2[(i1 shl 3) + i3]
                    i0.add(ChannelSubscription(hr, q1))
                  }
                  i3++
                  l = (l shr 8)
                }

                if (i2 != 8) break
              }
              if (i1 == i) break
              i1++
            } while (true)
          }
        }
        b1.flush()
        lz.reset()
        this.delegate = b1
      }
    }
    val current: Headers2 = this.delegate as Headers2
    val function1 = current.functionFor(wq)
    val function1Snapshot: Snapshot = SnapshotManager.current().observeReads(function1)
    current.enqueue(wq)
    val result: Any? = try {
      val productionSnapshot: Snapshot = function1Snapshot.takeNestedSnapshot()
      try {
        function()
      } finally {
        Snapshot.restore(productionSnapshot)
      }
    } finally {
      function1Snapshot.dispose()
    }
    current.flush()
    return result
  }

  public fun isOlderThanOneDay(l: Long, s: String): Boolean {
    var _return: Boolean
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
    public var instance: MultiHandler? = null

    public val defaultFactory: GeneratedMessageInfoFactory = GeneratedMessageInfoFactory(1)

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
        if (StringUtils2.contains("3.0.0", "-", false)) {
          val tokens: Array<String> = Regex("-").split("3.0.0").dropLastWhile { it.length == 0 }.toTypedArray()
          str4 = tokens[1]
          ver = tokens[0]
        }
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
      i: AuthService?,
      mo: MenuAction,
      hs: KeyWithExtras,
      is4: BitmapValue
    ): ImageResult {
      val drawable: BitmapDrawable = BitmapDrawable(mo.context.getResources(), is4.bitmap)
      val diskCacheKey: String? = is4.extras.get("coil#disk_cache_key") as? String
      val isSampled: Boolean = (is4.extras.get("coil#is_sampled") as? Boolean) ?: false
      val configs: Array<Bitmap.Config> = BitmapConfigs.configs
      return ImageResult(
        drawable,
        mo,
        ImageOrigin.MEMORY_CACHE,
        hs,
        diskCacheKey,
        isSampled,
        i != null && i.isCached
      )
    }

    private fun initDelegate(i: Int): Any? {
      when (i) {
        5 -> return AtomicInteger(0)
        12 -> return NumberFormat.getInstance(Locale.US) as DecimalFormat
        13 -> return ComparatorTreeSet(CoroutineRunner.comparator)
        25 -> return PointerInputNodeVector(null as Any?) as PointerInputNodeVector
        else -> {
          var bu: TypeAdapterRegistry = defaultFactory
          try {
            val clzz: Class<*> =
              Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory")
            val method: Method = clzz.getDeclaredMethod("getInstance")
            bu = method.invoke(null) as TypeAdapterRegistry
          } catch (thr: Exception) {
            bu = defaultFactory
          }
          val facs: Array<TypeAdapterRegistry?> = arrayOf<TypeAdapterRegistry?>(
            GeneratedMessageInfoFactory.DEFAULT_INSTANCE,
            bu
          )
          val newMessage: ComposedAdapterRegistry = ComposedAdapterRegistry()
          newMessage.factories = facs
          val charset: Charset = Util2.charset
          return newMessage
        }
      }
    }
  }
}
