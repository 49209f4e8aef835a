/*
 * Acts as a single adapter object that implements many unrelated callback interfaces at once. Each
 * role reads the one untyped field `apiClient` and casts it to the type that role needs: Resources
 * for the Glide loader, a RecyclerView layout manager for the bounds callbacks, an open helper for
 * the SQLite driver, a Stack of ByteString for `balance`, an ApiClient for the notification
 * requests, and so on. An instance therefore has to be built with the collaborator that matches
 * the methods later called on it. The companion object adds stateless helpers that flatten a
 * folder tree into picker rows, collapse payloads into ApiResult, and filter lists by a search
 * query.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE")

package unnamed

import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.Region
import android.net.Uri
import android.os.RemoteException
import android.util.Log
import android.view.View
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.Task
import java.util.Arrays
import java.util.Stack
import java.util.concurrent.CancellationException
import java.util.concurrent.ScheduledFuture
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import com.zoho.zdcore.share.datamodals.SharedViewDetail
import com.zoho.zdcore.notification.NotificationType
import unnamed.ZDNotificationDTO as NotificationDto
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.profileinstaller.ProfileInstaller
import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskCompletionSource
import androidx.compose.ui.unit.IntRect

/**
 * No interface method checks the type of `apiClient` before casting it, so calling a method whose
 * expected type differs from what the constructor stored fails with a ClassCastException at that
 * call.
 */
class NotificationApiClient : ViewBoundsCallback, AccessibilityViewCommand, LoaderFactory, SQLiteDriver, ProfileInstaller.DiagnosticsCallback,
    androidx.compose.animation.core.Animations, OnCompleteListener<Any?>, OnSuccessListener<Any?>, ListenerHolder.Notifier<CurrentLocationListener>, OnCanceledListener {

    // Holds the collaborator of whichever role this instance plays (API client, layout manager, stack, region, ...).
    @JvmField
    var apiClient: Any? = null

    /**
     * Stores the helper that `open(fileName)` later validates against and opens.
     */
    constructor(openHelper: SupportSQLiteOpenHelper) {
        apiClient = openHelper
    }

    constructor(apiClient: Any?) {
        this.apiClient = apiClient
    }

    /**
     * The kind picks the collaborator: 4 gives an empty Region for `updateRegion`, 12 gives the
     * ShapeRenderer read by `collectMatchingIds`, and any other value gives an empty prefix stack
     * for `balance`.
     */
    constructor(kind: Int) {
        apiClient = when (kind) {
            4 -> Region()
            12 -> ShapeRenderer(17)
            else -> Stack<ByteString>()
        }
    }

    /**
     * Leaves `apiClient` null. Of the members shown, only `perform`, `onDiagnosticReceived`,
     * `isSupported`, `teardown`, `onNotifyListenerFailed` and the companion helpers work without
     * it.
     */
    constructor()

    companion object {
        @JvmStatic
        fun appendRows(
            childrenByParent: LinkedHashMap<Long?, List<FolderMeta>>,
            expandedIds: Set<Long?>,
            rows: ArrayList<FolderPickerRow>,
            selectedIds: Set<Long?>,
            parentId: Long?,
            depth: Int,
        ) {
            // Builds the rows depth-first in pre-order, so each row comes directly before its
            // visible subtree. A parent with no entry in the map adds no rows. For example, with
            // null→[1], 1→[2] and expanded {1}, the result is row 1 at depth 0 (has children,
            // expanded) followed by row 2 at depth 1.
            for (node in childrenByParent[parentId] ?: emptyList()) {
                val id = node.id
                val expanded = expandedIds.contains(id)
                rows.add(
                    FolderPickerRow(
                        id,
                        node.name,
                        depth,
                        selectedIds.contains(id),
                        !(childrenByParent[id] ?: emptyList()).isEmpty(),
                        expanded,
                        null
                    )
                )
                // Children of a collapsed node get no rows, even though their parent's
                // has-children flag is still set.
                if (expanded) {
                    appendRows(childrenByParent, expandedIds, rows, selectedIds, id, depth + 1)
                }
            }
        }

        @JvmStatic
        fun SealedPayload.toResult(): ApiResult {
            // Keeps only the outcome: a success is reduced to Unit, a failure keeps its throwable
            // and error type, and ApiUnit passes through unchanged.
            return when (val ui = toUiState()) {
                is ApiSuccess -> ApiSuccess(Unit)
                is ApiFailure -> ApiFailure(ui.throwable, zdErrorType = ui.zdErrorType)
                ApiUnit -> ApiUnit
            }
        }

        @JvmStatic
        fun <T> filterByQuery(query: String, items: List<T>): List<T> {
            // An empty or whitespace-only query returns the same list instance, unfiltered.
            if (query.isBlank()) {
                return items
            }
            // SearchKeySelector(23) (R8 lambda, body in no file): the roster's only caller (ZDShareViewModel's roster
            // search) passes ZDSharedInfo rows, keyed as their siblings are by the name the row shows (sharedTo).
            return searchItems(query, items) { listOf((it as ZDSharedInfo).sharedTo) }
        }
    }

    // Glide's ResourceLoader.AssetFileDescriptorFactory: resource ids loaded through the Uri loader.
    @Suppress("UNCHECKED_CAST")
    override fun build(factory: MultiModelLoaderFactory): ModelLoader<Any, Any> {
        // Resource ids are resolved through `apiClient` as Resources and delegated to the
        // Uri→AssetFileDescriptor loader that the factory builds.
        return ResourceLoader(
            apiClient as Resources,
            factory.build(Uri::class.java, AssetFileDescriptor::class.java)
        ) as ModelLoader<Any, Any>
    }

    override fun teardown() {
    }

    /**
     * Margins count as part of the child's extent: a decorated top of 40 with a top margin of 8
     * gives a start of 32. `getChildEnd` mirrors this on the bottom edge.
     */
    override fun getChildStart(view: View): Int {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        return (apiClient as RecyclerView.LayoutManager).getDecoratedTop(view) - layoutParams.topMargin
    }

    override fun onDiagnosticReceived(code: Int, data: Any?) {
        if (code == ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED) {
            Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
        } else {
            Log.d("ProfileInstaller", "DIAGNOSTIC_CODE_$code")
        }
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val pager = view as ViewPager2
        val nextItem = pager.currentItem + 1
        // ViewPager2's page-down accessibility command: its provider's pager is the view the command runs on.
        val target = pager
        // The pager moves to the next page only when user input is enabled, yet the action always reports
        // itself as handled.
        if (target.isUserInputEnabled) {
            target.setCurrentItem(nextItem, true)
        }
        return true
    }

    /**
     * Completes the waiting task with the result's last location first, so the caller is resolved
     * even if the client call that follows fails.
     */
    override fun notifyListener(listener: CurrentLocationListener) {
        val result = apiClient as LocationResult
        val source = listener.source as TaskCompletionSource<Any?>
        source.setResult(result.lastLocation)
        // A RemoteException from passing the listener's key to the client is swallowed, and the
        // task stays completed.
        try {
            val client = listener.client as com.google.android.gms.internal.location.zzdz
            Checks.checkNotEmpty("GetCurrentLocation", "Listener type must not be empty")
            // play-services-location's client (zzdz) and its own key form (ListenerHolders.createListenerKey, its check above).
            client.zzw(com.google.android.gms.common.api.internal.ListenerHolders.createListenerKey(listener, "GetCurrentLocation"), false, TaskCompletionSource<Any?>())
        } catch (e: RemoteException) {
            // Ignored.
        }
    }

    override fun onNotifyListenerFailed() {
    }

    /**
     * Maps the code to its constant name for the log. Codes missing from this table still reach
     * `setResultCode` below.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only codes 6, 7 and 8 (profile not found, IO exception, parse exception) are logged as
        // errors. For these, `data` must be a Throwable or null, or the cast fails.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (apiClient as ProfileInstallReceiver).setResultCode(code)
    }

    override fun getParentStart(): Int {
        // The parent's extent runs from the top padding to the height minus the bottom padding: a
        // height of 800 with bottom padding 16 ends at 784.
        return (apiClient as RecyclerView.LayoutManager).paddingTop
    }

    @Suppress("UNCHECKED_CAST")
    // Compose animation-core's per-dimension animations (VectorizedSpringSpec's springs): the array's element at index.
    override fun get(index: Int): androidx.compose.animation.core.FloatAnimationSpec {
        // `apiClient` must be an array of FloatAnimationSpec. An index outside it throws
        // ArrayIndexOutOfBoundsException.
        return (apiClient as Array<androidx.compose.animation.core.FloatAnimationSpec>)[index]
    }

    override fun open(fileName: String): SQLiteConnection {
        val openHelper = apiClient as SupportSQLiteOpenHelper
        val databaseName = openHelper.databaseName
        // A null database name means the helper is in-memory, so only the name ":memory:" is
        // accepted.
        if (databaseName == null) {
            require(fileName == ":memory:") {
                "This driver is configured to open an in-memory database but a file-based named '" + fileName +
                    "' was requested."
            }
        } else if (databaseName != fileName &&
            databaseName.substringAfterLast('/') != fileName.substringAfterLast('/')
        ) {
            val message = "This driver is configured to open a database named '" + openHelper.databaseName +
                "' but '" + fileName + "' was requested."
            throw IllegalArgumentException(message)
        }
        // The connection wraps `writableDatabase`, which opens the database and may create it.
        return SupportSQLiteConnection(openHelper.writableDatabase)
    }

    override fun getParentEnd(): Int {
        val layoutManager = apiClient as RecyclerView.LayoutManager
        return layoutManager.height - layoutManager.paddingBottom
    }

    // Material DynamicColors' default DeviceSupportCondition (a package-private interface of the library, which alone calls it).
    fun isSupported(): Boolean {
        return true
    }

    /** Merges [root] into the stack of prefixes so that the resulting rope stays balanced. */
    @Suppress("UNCHECKED_CAST")
    fun balance(root: ByteString) {
        // RopeByteString and the members used here are private to kotlin-reflect's protobuf: by real name.
        val ropeType = libraryType("kotlin.reflect.jvm.internal.impl.protobuf.RopeByteString")
        // A balanced node is merged into the prefix stack, an unbalanced rope is split and its
        // halves are balanced in turn, and any other type is rejected.
        if (libraryCall(root, ByteString::class.java, "isBalanced") as Boolean) {
            val minLengths = libraryMember(ropeType, ropeType, "minLengthByDepth") as IntArray
            // When the size is not found, binarySearch returns -(insertion point)-1, and the line
            // below turns that into the index of the largest length ≤ size. For lengths
            // [1,2,3,5,8] and size 4, -4 becomes 2, so binStart is 3 and binEnd is 5.
            var binIndex = Arrays.binarySearch(minLengths, root.size())
            if (binIndex < 0) {
                binIndex = -(binIndex + 1) - 1
            }
            val binEnd = minLengths[binIndex + 1]
            val prefixes = apiClient as Stack<ByteString>
            // If the top prefix is already at least binEnd long, the root is simply pushed as a
            // new prefix.
            if (!prefixes.isEmpty() && prefixes.peek().size() < binEnd) {
                val binStart = minLengths[binIndex]
                var newTree: ByteString = prefixes.pop()
                // Each popped prefix becomes the left child, so pieces lower in the stack stay to
                // the left and byte order is kept.
                while (!prefixes.isEmpty() && prefixes.peek().size() < binStart) {
                    val left = prefixes.pop()
                    newTree = newRope(ropeType, left, newTree)
                }
                var rope = newRope(ropeType, newTree, root)
                // Keeps folding the rope into earlier prefixes until the top prefix reaches the
                // minimum length of the depth just above the rope's current size.
                while (!prefixes.isEmpty()) {
                    val depthLengths = minLengths
                    var depthIndex = Arrays.binarySearch(depthLengths, rope.size())
                    if (depthIndex < 0) {
                        depthIndex = -(depthIndex + 1) - 1
                    }
                    // Moves to the next depth up from the largest length ≤ the rope's size.
                    depthIndex++
                    val depthEnd = depthLengths[depthIndex]
                    if (prefixes.peek().size() >= depthEnd) {
                        break
                    }
                    val left = prefixes.pop()
                    rope = newRope(ropeType, left, rope)
                }
                // The merged rope replaces everything it absorbed as a single prefix.
                prefixes.push(rope)
                return
            }
            prefixes.push(root)
            return
        }
        if (ropeType.isInstance(root)) {
            // Left is balanced before right, so the halves are pushed in their original order.
            balance(libraryMember(root, ropeType, "left") as ByteString)
            balance(libraryMember(root, ropeType, "right") as ByteString)
            return
        }
        val className = root.javaClass.toString()
        throw IllegalArgumentException("Has a new type of ByteString been created? Found $className")
    }

    /** RopeByteString's private (left, right) constructor, as the library's own Balancer calls it. */
    private fun newRope(ropeType: Class<*>, left: ByteString, right: ByteString): ByteString {
        // The constructor is looked up and made accessible again on every merge.
        val constructor = ropeType.getDeclaredConstructor(ByteString::class.java, ByteString::class.java)
        constructor.isAccessible = true
        return constructor.newInstance(left, right) as ByteString
    }

    /**
     * `apiClient` must be the ShapeRenderer from the kind-12 constructor. Duplicate node ids
     * collapse in the returned set.
     */
    fun collectMatchingIds(nodes: List<FolderMeta>): Set<Long?> {
        val filter = apiClient as ShapeRenderer
        // The root (null) is always a candidate next to every node id.
        val candidates = listOf<Long?>(null) + nodes.map { it.id }
        return candidates.filter { filter.isShallow(it, nodes) }.toSet()
    }

    suspend fun fetchNotification(): ApiResult {
        // A GET on "/notification" whose success body is decoded into a NotificationListResponse.
        val response = (apiClient as ApiClient).executeRequest(path = "/notification", method = HttpMethod.GET)
        return when (response) {
            is HttpSuccess -> {
                val json = response.getJsonObjectOrNull()
                    ?: return ApiFailure(ApiError(ErrorType.ResponseError, "Empty response data"), zdErrorType = ErrorType.ResponseError)

                try {
                    val dto = AuthDefaults.json.decodeFromJsonElement(NotificationListResponse.serializer(), json)
                    ApiSuccess(dto)
                } catch (e: CancellationException) {
                    // Rethrowing keeps coroutine cancellation propagating instead of turning it
                    // into an ApiFailure.
                    throw e
                } catch (t: Throwable) {
                    // Any other decoding error becomes a failure whose error type is derived from
                    // the throwable.
                    ApiFailure(t, zdErrorType = toErrorType(t))
                }
            }
            is Failure -> ApiFailure(
                ApiError(response.errorType, response.errorType.additionalMessage),
                zdErrorType = response.errorType)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * A canceled task cancels the token source held in `apiClient`.
     */
    override fun onCanceled() {
        (apiClient as com.google.android.gms.tasks.CancellationTokenSource).cancel()
    }

    /**
     * Any completion, whether success, failure or cancel, cancels the scheduled future without
     * interrupting it, since `mayInterruptIfRunning` is false.
     */
    override fun onComplete(task: Task<Any?>) {
        (apiClient as ScheduledFuture<*>).cancel(false)
    }

    /**
     * A success is forwarded to the held listener's `onCanceled`, so success ends in that
     * listener's cancel path.
     */
    override fun onSuccess(result: Any?) {
        (apiClient as OnCanceledListener).onCanceled()
    }

    override fun getChildAt(index: Int): View? {
        return (apiClient as RecyclerView.LayoutManager).getChildAt(index)
    }

    suspend fun fetchNotifications(): ApiResult {
        // A POST to the same path. Only the outcome is kept, because `toResult` reduces any
        // payload to Unit.
        return (apiClient as ApiClient).executeRequest(path = "/notification", method = HttpMethod.POST)
            .toResult()
    }

    override fun getChildEnd(view: View): Int {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        return (apiClient as RecyclerView.LayoutManager).getDecoratedBottom(view) + layoutParams.bottomMargin
    }

    fun updateRegion(bounds: IntRect) {
        (apiClient as Region).set(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }

    suspend fun updatePreferences(preferences: PreferencesState): ApiResult {
        val client = apiClient as ApiClient
        // The seven preference flags are written under fixed keys. The object's JSON text is then
        // placed directly into the `config` query value of the path.
        val json = buildJsonObject {
            put("share", preferences.share)
            put("groups", preferences.groups)
            put("discussions", preferences.discussions)
            put("scheduleSuccess", preferences.scheduleSuccess)
            put("scheduleFail", preferences.scheduleFail)
            put("accountActions", preferences.accountActions)
            put("integrationActions", preferences.integrationActions)
        }
        val path = "/notification/preference?config=$json"
        return client.executeRequest(path = path, method = HttpMethod.POST).toResult()
    }
}
