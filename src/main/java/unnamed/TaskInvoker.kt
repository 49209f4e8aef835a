/*
 * Wraps a target object and a fixed kind code as a no-argument function. Each call casts the
 * target to the type that kind expects and runs one unrelated action, so the pair given at
 * construction must match or the cast throws ClassCastException. Most branches act for side
 * effects and return Unit; others return a computed value, a new object, or null when a
 * precondition fails. Any kind outside 0 to 28 falls through to the PositionSource branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.room.RoomDatabase

import com.zoho.zdcore.share.datamodals.SharePublishConfiguration

import android.app.RemoteAction
import android.os.Bundle
import android.os.Trace
import android.view.inputmethod.BaseInputConnection
import com.zoho.dashboards.comments.SendAttachmentViewState
import com.zoho.dashboards.shareview.views.isChartSettingsShown
import com.zoho.dashboards.zdapp.launcher.ScopeEnhancementCallback
import com.zoho.zdsecurity.SecurityBaseActivity
import java.lang.reflect.Modifier
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Callable

class TaskInvoker(val target: Any, val kind: Int) : () -> Any?
{
    override public fun invoke(): Any?
    {
        when (kind)
        {
            0 -> {
                val t = target as SharePublishConfiguration
                return t.isChartSettingsShown
            }
            1 -> {
                val t = target as StateOwner
                val state = (t.holder as StateHolder).state
                // States at or above 1 give 1f and anything lower gives 0.3f, so 0.5 yields 0.3f
                // and 1.2 yields 1f.
                if ((state.value as Number).toFloat() >= 1f) return 1f else return 0.3f
            }
            2 -> {
                val t = target as PositionedDispatch
                // The pending callback is cleared before dispatch, so it is already null while
                // dispatch runs.
                t.pendingCallback = null
                Trace.beginSection("OnPositionedDispatch")
                try
                {
                    t.dispatch()
                }
                finally
                {
                    // Closing the section in finally keeps the trace balanced even when dispatch
                    // throws.
                    Trace.endSection()
                }
                return Unit
            }
            3 -> {
                (target as Runnable).run()
                return Unit
            }
            4 -> {
                // The callable's result, or its exception, passes straight to the caller.
                return (target as Callable<*>).call()
            }
            5 -> {
                val t = target as SsoServiceImpl
                // Rebuilds the shared default registration config. It marks sign-up as requested
                // and lists the regional sign-up endpoints with common flags. It then checks their
                // base URLs, makes sure a US entry exists and picks a default endpoint, then
                // returns the account store instance.
                RegistrationConfig.DEFAULT_CONFIG.signUpRequested = true
                val sdk = AccountStore.getInstance(t.context)
                val entries = ArrayList<RegionEntry>()

                val params = HashMap<String, String>()
                // This one params map is shared by all three entries added below.
                params["hide_fs"] = "true"
                params["hide_signup"] = "false"
                params["is_android"] = "true"

                entries.add(RegionEntry(Region.UAE, "https://accounts-ae.example/register", params))
                entries.add(RegionEntry(Region.US, "https://accounts.example/register", params))
                entries.add(RegionEntry(Region.CHINA, "https://accounts-cn.example/register", params))
                val environment = Environment.LIVE
                val sdkImpl = sdk as AccountStoreImpl
                val baseUrls: ArrayList<String> = ArrayList()
                for (e in entries)
                {
                    baseUrls.add(e.region.baseUrl)
                }
                val knownBaseUrls: List<String> = ListUtils.listOfArgs(Region.US.baseUrl, Region.CHINA.baseUrl, Region.UAE.baseUrl)
                // The URL check runs only in the live environment with at least one base URL. A
                // base URL outside the three known regions is accepted only when the network
                // config allows it and the first URL contains the expected domain fragment;
                // otherwise the failure is reported and null is returned.
                if (Environment.LIVE == environment && !baseUrls.isEmpty())
                {
                    val hasUnknownUrl: Boolean = baseUrls.any{ (knownBaseUrls.contains(it) == false) }
                    if (hasUnknownUrl)
                    {
                        val firstUrl = baseUrls.firstOrNull()
                        if (!NetworkUtils.isAllowed(sdkImpl.config) || firstUrl == null || !StringUtils.contains(firstUrl, "cloud.in", false))
                        {
                            Errors.fail(ErrorCode.invalid_login_url.description())
                            return null
                        }
                    }
                }
                val config = RegistrationConfig.DEFAULT_CONFIG
                // The previous endpoint list is emptied in place before a copy of entries replaces
                // it.
                config.endpoints?.clear()
                // The check depends on RegionEntry equality with a null URL and params; with no
                // match, a fallback US entry carrying its own service-name param is appended.
                if (!entries.contains(RegionEntry(Region.US, null, null)))
                {
                    entries.add(RegionEntry(Region.US, "https://accounts.example/register?", ReportUtils.singletonMap("servicename", "AaaServer")))
                }
                config.endpoints = ArrayList(entries)
                // The three entries added above make the size at least 3, so this flag ends up
                // true.
                config.hasMultipleRegions = entries.size > 1
                val endpoints = config.endpoints
                val regions: ArrayList<Region> = ArrayList()

                for (regionEntry in endpoints!!)
                {
                    regions.add(regionEntry.region)
                }
                // UAE comes first when the device country is AE or the zone is Asia/Dubai and a
                // UAE entry exists. Next is China, when the account store reports a China region
                // and a China entry exists. Otherwise the entry sharing the US region's location
                // is used, so a device set to Asia/Dubai gets the UAE endpoint even with a US
                // locale.
                config.defaultEndpoint =
                    if ((Locale.getDefault().country == "AE" || TimeZone.getDefault().id == "Asia/Dubai") && regions.contains(Region.UAE))
                    {
                        endpoints.find {it.region == Region.UAE}!!
                    }
                    else if (sdkImpl.isChinaRegion() && regions.contains(Region.CHINA))
                    {
                        endpoints.find{ it.region == Region.CHINA}!!
                    }
                    else
                    {
                        endpoints.find{ it.region.location == Region.US.location}!!
                    }
                // The chosen endpoint's trimmed base URL becomes the config path.
                val trim = config.defaultEndpoint!!.region.baseUrl.trim()
                config.path = trim
                return sdk
            }
            6 -> {
                (target as ScopeEnhancementCallback).onError(ErrorException("No user available"))
                return Unit
            }
            7 -> {
                val t = target as FieldWriter
                // Both classes are loaded by name through the target's class loader; a missing
                // class or method throws, and the exception reaches the caller.
                val windowExtensionsProvider = (t.value as ClassLoader).loadClass("androidx.window.extensions.WindowExtensionsProvider")
                val windowExtProviderGetInstance = windowExtensionsProvider.getDeclaredMethod("getWindowExtensions")
                val windowExtensions = (t.value as ClassLoader).loadClass("androidx.window.extensions.WindowExtensions")
                // True only when getWindowExtensions is public and returns exactly the
                // WindowExtensions class.
                return ((windowExtProviderGetInstance.returnType == windowExtensions) && Modifier.isPublic(windowExtProviderGetInstance.modifiers))
            }
            8 -> {
                val t = target as ValueTransformState
                val current = t.value
                // A null value is reported through Errors.fail and yields null; otherwise the
                // transformer gets the owner and the current value.
                if (current != null)
                {
                    return t.transformer.transform(t, current)
                }
                Errors.fail("Value should be initialized")
                return null
            }
            9 -> {
                val t = target as SavedStateHolder
                val c = t.savedStateProvider ?: return null
                val bundle: Bundle = BundleUtils.bundleOf()
                c.performSave(bundle)
                // A missing provider or a save that writes nothing both yield null, so only
                // non-empty bundles are returned.
                if (!bundle.isEmpty) return bundle else return null
            }
            10 -> {
                return StateFlowFactory.create(target as ReportCallbackHolder)
            }
            11 -> {
                val t = target as androidx.savedstate.SavedStateRegistryOwner
                t.lifecycle.addObserver(androidx.savedstate.Recreator(t))
                return Unit
            }
            12 -> {
                val t = target as ScrollableNode
                val config = CompositionLocals.currentValueOf(t, ScrollLocals.configuration) as ScrollConfig?
                t.scrollConfig = config
                // Without a configuration the node has no overscroll controller; with one, the
                // controller takes its left, top, right and bottom values in that order.
                t.horizontalNode = if (config != null) OverscrollController(config.left, config.top, config.right, config.bottom) else null
                return Unit
            }
            13 -> {
                // The logout callback's onComplete: the compromise alert is posted on the UI
                // thread, and skipped once the activity is closing.
                val t = target as SecurityBaseActivity
                t.runOnUiThread { t.window.decorView.post { if (!t.isFinishing && !t.isDestroyed) t.showDeviceCompromisedAlert() } }
                return Unit
            }
            14 -> {
                val t = target as PlaybackController
                // Without a tracker the position resets to 0; otherwise the derived number is
                // converted to Long, so 2.7 becomes 2.
                t.position = t.tracker?.let{ (it.derivedState.value as Number).toLong()} ?: 0L
                return Unit
            }
            // True if at least one picked attachment is over the size limit; an empty list gives
            // false.
            15 -> return (target as SendAttachmentViewState).pickedAttachments.any { it.isSizeExceeded }
            16 -> {
                val t = target as GeneratedDescriptor
                return CommonUtils.descriptorHashCode(t, t.typeParameterDescriptors)
            }
            17 -> {
                val t = target as GradientTextSpan

                val p = (t.fillState.value as PackedSize).packedValue
                // 9205357640488583168L is the packed "unspecified" size
                return if (p != 9205357640488583168L && !PackedSize.isEmpty(p)) t.brush.createShader(p) else null
            }
            18 -> {
                val t = target as AbstractStatementHolder
                val sql = t.createSql()
                val database = (t.database as RoomDatabase)
                // Each call compiles a fresh statement from newly created SQL.
                return database.compileStatement(sql)
            }
            19 -> return (target as ResizableState).currentValue
            20 -> {
                val t = target as DismissHolder
                val c = t.continuation
                // The active check keeps a completed or cancelled continuation from being resumed;
                // true is returned either way.
                if (c.isActive) c.resumeWith(Result.success(DismissResult.Dismissed))
                return true
            }

            21 -> {
                // Delivers each observer entry's changed scopes to its callback, then repeats
                // while drainChanges reports more work.
                val t = target as StateRecordSet
                do
                {
                    synchronized(t.lock) {
                        // The isSending flag stops nested delivery. The monitor is reentrant, so a
                        // callback that reaches this code on the same thread finds the flag set
                        // and skips the loop instead of walking the same sets again.
                        if (!t.isSending)
                        {
                            t.isSending = true
                            try
                            {
                                val vector = t.entries
                                val content = vector.content
                                val size = vector.size
                                for (index in 0 until size)
                                {
                                    val entry = content[index] as ObserverEntry
                                    val changed = entry.changedScopes
                                    val onChanged = entry.onChanged
                                    val elements = changed.elements
                                    val metadata = changed.metadata
                                    val lastIndex = metadata.size - 2
                                    // visit every occupied slot of the set's metadata groups
                                    if (lastIndex >= 0)
                                    {
                                        var group = 0
                                        while (true)
                                        {
                                            var slot = metadata[group]
                                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L)
                                            {
                                                // The last group has 7 usable slots and earlier
                                                // groups have 8. For a group below lastIndex, (group
                                                // - lastIndex).inv() is non-negative and shifts to
                                                // 0, giving 8. At group == lastIndex, 0.inv() is -1,
                                                // which shifts to 1, giving 7.
                                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                                for (j in 0 until count)
                                                {
                                                    // Each slot's metadata is in the low byte; the slot
                                                    // is passed on only when that byte is below 128, and
                                                    // the shift then moves to the next slot.
                                                    if ((slot and 0xffL) < 128L)
                                                    {
                                                        // The element index is group * 8 + j, so group 2,
                                                        // slot 3 reads elements[19].
                                                        onChanged.invoke(elements[(group shl 3) + j])
                                                    }
                                                    slot = slot shr 8
                                                }
                                                if (count != 8) break
                                            }
                                            if (group == lastIndex) break
                                            group++
                                        }
                                    }
                                    // Clearing after delivery keeps the same scopes from being
                                    // sent again on the next pass.
                                    changed.clear()
                                }
                            }
                            finally
                            {
                                // Reset in finally so an exception from a callback does not block
                                // delivery on later calls.
                                t.isSending = false
                            }
                        }
                    }
                } while (t.drainChanges())
                return Unit
            }

            22 -> {
                val t = target as SlotHolder
                val v = t.state()
                val node = v.layoutNode
                val size = ((node.childrenList() as NodeList).vector as ItemVector).size

                // Scopes are reactivated and the node remeasured only when the recorded child
                // count differs from the size of the node's current child list.
                if (v.knownChildCount != size)
                {
                    val scopes = v.scopes
                    val values = scopes.values
                    val metadata = scopes.metadata
                    val lastIndex = metadata.size - 2
                    // visit every occupied slot of the map's metadata groups
                    if (lastIndex >= 0)
                    {
                        var group = 0
                        while (true)
                        {
                            var slot = metadata[group]
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L)
                            {
                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                for (j in 0 until count)
                                {
                                    if ((slot and 0xffL) < 128L)
                                    {
                                        (values[(group shl 3) + j] as ComposeBindingState).isActive = true
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) break
                            }
                            if (group == lastIndex) break
                            group++
                        }
                    }
                    // A node under a lookahead root gets a lookahead remeasure unless one is
                    // already pending; any other node gets a normal remeasure unless one is
                    // already pending.
                    if (node.lookaheadRoot != null)
                    {
                        if (!node.layoutDelegate.lookaheadPending) CellValue.requestLookaheadRemeasure(node, false, 7)
                    }
                    else if (!node.isRemeasurePending())
                    {
                        CellValue.requestRemeasure(node, false, 7)
                    }
                }
                return Unit
            }
            23 -> {
                val t = target as IsolateConnection
                (t.owner as PlotBase).redraw()
                return Unit
            }
            24 -> {
                (target as ModuleHost).dispatchPackLayout(true)
                return Unit
            }
            25 -> {
                val t = target as LayoutHost
                // The cached state is cleared first, then measure, layout and the node itself are
                // invalidated; true is returned.
                t.cachedState = null
                NodeLookup.nodeOf(t).invalidateMeasure()
                NodeLookup.nodeOf(t).invalidateLayout()
                CoroutineRunner.invalidateNode(t)
                return true
            }
            26 -> {
                (target as RemoteAction).actionIntent.send()
                return Unit
            }
            27 -> {
                val t = target as androidx.compose.ui.Modifier.Node
                // A disabled node gets ActionMenuState.DEFAULT without calling DragUtils.resolve.
                return if (t.isEnabled) DragUtils.resolve(t) else ActionMenuState.DEFAULT
            }
            28 -> {
                val t = target as androidx.compose.ui.text.input.TextInputServiceAndroid
                // Each call creates a new input connection on the service's view with full editor
                // mode off.
                return BaseInputConnection(t.view, false)
            }

            else -> {
                val t = target as PositionSource
                // Any kind outside 0 to 28 lands here and wraps the target's packed origin.
                return PackedOffset(t.packedOrigin)
            }
        }
    }
}
