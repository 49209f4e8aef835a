/*
 * Keeps three untyped slots and a flag whose meaning is fixed by the constructor used, and methods
 * cast the slots back to their role's types. The roles are chart highlight picking (kind 5), home
 * listing loads over the user database and server (kind 9), ClassName{key=value} text (kind 6), a
 * region record parsed from JSON (kind 1), a one-time work request builder (kind 7), disk-cache
 * editors (kinds 2 and 3) and a biometric error callback (kind 4). Only toString checks kind, so a
 * method meant for another role can fail with a cast or null error. The kind-3 editor locks on the
 * cache and records closing in flag.
 */
package unnamed

import androidx.room.coroutines.createFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import android.app.KeyguardManager
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.work.OverwritingInputMerger
import androidx.work.impl.model.WorkSpec as JobSpec
import androidx.work.WorkRequest
import androidx.work.Constraints as JobConstraints
import androidx.work.BackoffPolicy
import androidx.work.Logger
import com.zoho.accounts.zohoaccounts.UserData as AccountUser
import com.zoho.accounts.zohoaccounts.IAMErrorCodes as AuthError
import unnamed.HomeSection as ListType
import unnamed.ScopeOwnerA as ListingSource
import com.zoho.accounts.zohoaccounts.utils.BiometricFallbackVerificationActivity
import com.bumptech.glide.disklrucache.DiskLruCache as FileDiskCache
import okhttp3.internal.closeQuietly
import java.io.File
import java.io.IOException
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import okio.Path
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK

/**
 * Shared holder whose meaning of [first], [second], [third] and [flag]
 * depends on the role selected by [kind].
 */
class ChartEventBus {
    /**
     * first: kind 5 the data-set list, 9 the DataScope, 6 the class name, 1 the base domain, 7 the
     * work id, 2 and 3 the cache entry, 4 the accounts SDK.
     */
    var first: Any? = null
    /**
     * second: kind 5 the preferred bar set, 9 the listing source, 6 the head holder, 1 the
     * location, 7 the work spec, 2 and 3 the per-value written flags (null for a readable kind-2
     * entry), 4 the account user.
     */
    var second: Any? = null
    /**
     * third: kind 5 the nearest set after a lookup, 9 the remote API, 6 the tail holder, 1 the
     * custom domains array or null, 7 the tag set, 2 and 3 the cache, 4 the activity.
     */
    var third: Any? = null
    /**
     * flag: kind 5 prefer the bar set, 9 include reports in favourites, 6 omit null values, 1
     * is_prefixed, 7 backoff was set, 3 editor closed, 4 fallback allowed.
     */
    var flag: Boolean = false
    /** role of this instance, set by the constructor */
    val kind: Int

    /**
     * Only type 5 builds chart state: an empty data-set list, no preferred set and flag on, while
     * third starts as a list that findNearestEntry replaces; any other type leaves every slot null
     * and flag false.
     */
    constructor(type: Int) {
        this.kind = type
        if (type == 5) {
            second = null
            first = ArrayList<Highlighter>()
            third = ArrayList<Highlighter>()
            flag = true
        }
    }

    /**
     * A listing loader; isEditMode becomes flag, which makes contentFlow add report favourites.
     */
    constructor(dataScope: DataScope, source: ListingSource, uptodowncard: RemoteWorkspaceApi, isEditMode: Boolean) {
        kind = 9
        first = dataScope
        second = source
        third = uptodowncard
        flag = isEditMode
    }

    // builds a "ClassName{key=value, ...}" text from a linked list of holders
    constructor(className: String) {
        // The head holder is never printed itself, since toString starts at its successor, and
        // third tracks the tail so pairs print in the order they were added.
        kind = 6
        first = className
        second = ModuleHost(13)
        third = second
        flag = false
    }

    /**
     * Reads one region entry; getString and getBoolean throw JSONException when basedomain,
     * server_url, is_prefixed, location or equivalent_basedomains is missing, and findByBaseDomain
     * catches that per entry.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject) {
        kind = 1
        first = null
        second = null
        flag = false
        third = null
        first = json.getString("basedomain")
        json.getString("server_url")
        flag = json.getBoolean("is_prefixed")
        second = json.getString("location")
        json.optString("description")
        val baseDomainRegex = json.getString("equivalent_basedomains")
        if (!baseDomainRegex.isNullOrEmpty()) {
            var regex = ""
            val baseDomains = baseDomainRegex.split(",")
            baseDomains.forEach {
                // For example "p.q,r.s" builds "([^.]*p\.q$)|([^.]*r\.s$)|", and the line after
                // the loop cuts the trailing bar and turns each [^.] into a dot, giving
                // "(.*p\.q$)|(.*r\.s$)".
                val text = it.replace(".", "\\.")
                regex += "([^.]*$text$)|"
            }
            regex = regex.substring(0, regex.length - 1).replace("[^.]", ".")
        }
        // optJSONArray gives null when dCCustomDomains is absent or not an array.
        third = json.optJSONArray("dCCustomDomains")
    }

    constructor(workerClass: Class<*>) {
        kind = 7
        flag = false
        val tags = HashSet<String>()
        third = tags
        first = UUID.randomUUID()
        // The spec's id is the random UUID's text, so request and spec share one id; the worker's
        // class name is both the spec's worker and the first tag.
        second = JobSpec((first as UUID).toString(), workerClass.name)
        tags.add(workerClass.name)
        (second as JobSpec).inputMergerClassName = OverwritingInputMerger::class.java.name
    }

    // Kind 3 is the image loader's (Coil's, internal) disk-cache editor, kind 2 the image library's
    // (Glide's) one: their caches' and entries' private members are read by their real names.
    constructor(cache: Any, entry: Any) {
        kind = 3
        third = cache
        first = entry
        // One written-flag per value file; pathAt sets them, so its index must be 0 or 1.
        second = BooleanArray(2)
    }

    constructor(cache: FileDiskCache, entry: Any) {
        kind = 2
        third = cache
        first = entry
        // A readable entry gets no written-flags (null), so firstFile skips marking; otherwise
        // there is one flag per cache value, as valueCount gives.
        second = if (libraryMember(entry, entry.javaClass, "readable") as Boolean) null else BooleanArray(libraryMember(cache, FileDiskCache::class.java, "valueCount") as Int)
    }

    constructor(container: IAMOAuth2SDK, user: AccountUser, activity: FragmentActivity, allowFallback: Boolean) {
        kind = 4
        first = container
        second = user
        third = activity
        flag = allowFallback
    }

    companion object {

        /** Returns the entry whose location equals [search], or null. */
        @JvmStatic
        fun findByBaseDomain(jsonArray: JSONArray?, search: String): ChartEventBus? {
            var toReturn: ChartEventBus? = null
            if (jsonArray != null) {
                for (i in 0 until jsonArray.length()) {
                    try {
                        val temp = ChartEventBus(jsonArray.getJSONObject(i))
                        if (search == temp.second) {
                            toReturn = temp
                            break
                        }
                    }
                    catch (je: JSONException) {
                        // A malformed entry is logged as non-fatal and skipped, so the scan goes
                        // on; a null array or no match returns null, and the first match ends the
                        // scan.
                        com.zoho.accounts.zohoaccounts.Log.logNonFatalToJanalytics(je)
                    }
                }
            }
            return toReturn
        }
    }

    @Throws(IOException::class)
    fun abort() {
        // Ends a kind-2 edit as failed: this editor and false are passed to the cache's
        // completeEdit.
        libraryMember(third as FileDiskCache, FileDiskCache::class.java, "completeEdit", this, false)
    }

    /**
     * Adds each data set once by equals, null included; a bar set turns flag on and becomes the
     * preferred one when none is set or the current one is a BAR chart, so a preferred set of
     * another type is kept.
     */
    fun addEntry(dataSet: Highlighter?) {
        val entries = first as ArrayList<Highlighter?>
        if (dataSet is BarHighlighter) {
            flag = true
            val current = second as Highlighter?
            if (current != null) {
                val bardata = current as? BarHighlighter
                if (bardata?.chartType == ChartType.BAR) {
                    second = dataSet
                }
            } else {
                second = dataSet
            }
        }
        if (entries.contains(dataSet) == false) {
            entries.add(dataSet)
        }
    }

    fun append(value: Any?, key: String) {
        // Links a plain holder after the tail and makes it the new tail; with flag set toString
        // skips it when its value is null.
        val tempHead = ModuleHost(13)
        (third as ModuleHost).holder = tempHead
        third = tempHead
        tempHead.value = value
        tempHead.extra = key
    }

    fun putLong(key: String, value: Long) {
        // For example putLong("n", 5) stores the text "5", printed as n=5 even when flag drops
        // nulls.
        putString(key, value.toString())
    }

    fun putBoolean(key: String, value: Boolean) {
        putString(key, value.toString())
    }

    /** Adds a pair that is printed even when the value is null. */
    fun putString(key: String, value: String) {
        val tempHead: ModuleHost = UnconditionalModuleHost(13)
        (third as ModuleHost).holder = tempHead
        third = tempHead
        tempHead.value = value
        tempHead.extra = key
    }

    fun buildWorkRequest(): WorkRequest? {
        // flag means setBackoffCriteria ran; backoff with a device-idle constraint is refused
        // through ErrorHelper.fail and null is returned, as in the expedited cases below.
        if (flag && (second as JobSpec).constraints.requiresDeviceIdle()) {
            ErrorHelper.fail("Cannot set backoff criteria on an idle mode job")
            return null
        }
        val id = first as UUID
        val spec = second as JobSpec
        val tags = third as HashSet<String>
        // The request is the library's one-time request over this builder's id, spec and tags.
        val builder = androidx.work.OneTimeWorkRequest.Builder(Class.forName(spec.workerClassName) as Class<out androidx.work.ListenableWorker>).setId(id)
        // Hands this spec to the library builder through its internal setWorkSpec member.
        libraryMember(builder, WorkRequest.Builder::class.java, "setWorkSpec\$work_runtime_release", spec)
        tags.forEach { builder.addTag(it) }
        val constraints: JobConstraints = spec.constraints
        // True when any constraint besides network and storage is set (content-URI triggers,
        // battery not low, charging, device idle), which an expedited request may not have.
        val contentUriTriggers =
            constraints.contentUriTriggers.size > 0 || constraints.requiresBatteryNotLow() ||
                constraints.requiresCharging() || constraints.requiresDeviceIdle()

        val sds: JobSpec = second as JobSpec
        if (sds.expedited) {
            if (contentUriTriggers) {
                ErrorHelper.fail("Expedited jobs only support network and storage constraints")
                return null
            }
            if (sds.initialDelay > 0L) {
                ErrorHelper.fail("Expedited jobs cannot be delayed")
                return null
            }
        }
        val request: WorkRequest = builder.build()

        // A new id after each build, so building again issues a request with a different id from
        // the same settings.
        first = UUID.randomUUID()

        // the builder keeps working on a fresh copy of the spec (the library's copy constructor: every field,
        // a copied Constraints sharing the old content triggers) under the new id
        second = JobSpec((first as UUID).toString(), second as JobSpec)
        return request
    }

    fun complete(success: Boolean) {
        val cache = third!!
        // complete and pathAt lock the same cache object, so an editor cannot hand out a path
        // while it is being closed.
        synchronized(cache) {
            if (flag) {
                throw IllegalStateException("editor is closed")
            }
            // Only the entry's current editor completes the edit; another is just marked closed,
            // and either way a later call throws.
            if (libraryMember(first!!, first!!.javaClass, "currentEditor") == this) {
                libraryMember(cache, cache.javaClass, "completeEdit", this, success)
            }
            flag = true
        }
    }

    fun pathAt(index: Int): Path {
        val cache = third!!
        synchronized(cache) {
            if (flag) {
                throw IllegalStateException("editor is closed")
            }
            (second as BooleanArray)[index] = true
            val path = (libraryMember(first!!, first!!.javaClass, "dirtyFiles") as List<Path>)[index]
            val fileSystem = libraryMember(cache, cache.javaClass, "fileSystem") as okio.FileSystem
            // An empty file is created when missing, so the returned path exists.
            if (!fileSystem.exists(path)) {
                fileSystem.sink(path).closeQuietly()
            }
            return path
        }
    }

    fun firstFile(): File {
        val cache = third as FileDiskCache
        synchronized(cache) {
            val entry = first!!
            // Identity check: only the entry's current editor may write; any other gets
            // IllegalStateException.
            if (libraryMember(entry, entry.javaClass, "currentEditor") !== this) {
                throw IllegalStateException()
            }
            // A readable entry has no flag array, so only a new entry marks value 0 as written.
            if (!(libraryMember(entry, entry.javaClass, "readable") as Boolean)) {
                (second as BooleanArray)[0] = true
            }
            val file = (libraryMember(entry, entry.javaClass, "dirtyFiles") as Array<File>)[0]
            val directory = libraryMember(cache, FileDiskCache::class.java, "directory") as File
            // The cache directory is recreated if it was removed, so the caller can write the
            // file.
            if (!directory.exists()) {
                directory.mkdirs()
            }
            return file
        }
    }

    /**
     * Finds the highlight of the series closest to the given x position;
     * the preferred series wins when it lies at the same x.
     */
    fun findNearestEntry(x: Float, y: Float): ChartHighlight? {
        var distance: Float
        var minDistance = Float.MAX_VALUE
        val entries = first as ArrayList<Highlighter>
        var selected: ChartHighlight? = null
        var closest: ChartHighlight? = null
        // third is cleared, then set to the set whose highlight x is nearest to x; the strict <
        // keeps the earlier set on ties.
        third = null
        for (dataSet in entries) {
            val sel = dataSet.getHighlight(x, y)
            if (sel == null) {
                continue
            }
            val position = sel.x
            // The preferred set's highlight is kept whatever its distance.
            if (dataSet == second as Highlighter?) {
                selected = sel
            }
            distance = x - position
            if (Math.abs(distance) < minDistance) {
                minDistance = Math.abs(distance)
                third = dataSet
                closest = sel
            }
        }
        // For example at x = 3.2 with a line set listed first and the preferred bar set both at x
        // = 3, the line is nearest by order but the bar's highlight wins; when no set has a
        // highlight both are null and null is returned.
        if (flag && selected?.x == closest?.x) {
            third = second as Highlighter?
            return selected
        }
        // Otherwise the nearest set answers with getLastHighlight rather than the highlight
        // computed in the loop.
        val dataSet = third as Highlighter?
        if (dataSet != null) {
            return dataSet.getLastHighlight()
        }
        return null
    }

    fun dashboardsFlow(workspaceId: Long?): kotlinx.coroutines.flow.Flow<*> {
        // The dashboards, reports and workspaces tables are all in the user's one database, which the
        // report DAO holds (the scope's dashboard repository holds the view DAO).
        val repository = (first as DataScope).reportRepository
        // No id gives every dashboard in non-gallery workspaces, re-queried whenever the
        // dashboards or workspaces table changes; with an id DashboardDaoTask variant 4 runs over
        // the same tables.
        if (workspaceId == null) {
            return createFlow(
                repository.dao.db, false,
                arrayOf("dashboards", "workspaces"),
                { connection: androidx.sqlite.SQLiteConnection ->
                    // dashboards of non-gallery workspaces (SwitchFunction1Dispatcher case 20)
                    val statement = connection.prepare("\n        SELECT d.* FROM dashboards d\n        INNER JOIN workspaces w ON d.wid = w.id\n        WHERE w.isGallery = 0\n    ")
                    try {
                        // Column positions are found once by name before stepping; a missing
                        // column throws.
                        val c = { name: String -> androidx.room.util.getColumnIndexOrThrow(statement, name) }
                        val id = c("id"); val wid = c("wid"); val orgId = c("orgId"); val folderId = c("folderId")
                        val name = c("name"); val description = c("description"); val createdBy = c("createdBy")
                        val modifiedBy = c("modifiedBy"); val isShared = c("isShared"); val isFavorite = c("isFavorite")
                        val hasAdmin = c("hasAdminPermission"); val createdTime = c("createdTime")
                        val modifiedTime = c("modifiedTime"); val lastAccessed = c("lastAccessedTime"); val zuid = c("zuid")
                        val photo = c("isUserPhotoExist"); val sharedBy = c("sharedBy"); val lastUpdatedAt = c("lastUpdatedAt")
                        val globalUF = c("isGlobalUFEnabled")
                        // Nullable text goes through this helper; 0/1 integer columns become
                        // Booleans by != 0, and lastAccessedTime and zuid read as null when the
                        // column is null.
                        val text = { i: Int -> if (statement.isNull(i)) null else statement.getText(i) }
                        val list = ArrayList<DashboardEntity2>()
                        while (statement.step()) {
                            list.add(DashboardEntity2(statement.getLong(id), statement.getLong(wid), statement.getLong(orgId),
                                statement.getLong(folderId), statement.getText(name), text(description), text(createdBy),
                                text(modifiedBy), statement.getLong(isShared).toInt() != 0, statement.getLong(isFavorite).toInt() != 0,
                                statement.getLong(hasAdmin).toInt() != 0, statement.getLong(createdTime), statement.getLong(modifiedTime),
                                if (statement.isNull(lastAccessed)) null else statement.getLong(lastAccessed),
                                if (statement.isNull(zuid)) null else statement.getLong(zuid), statement.getLong(photo).toInt() != 0,
                                text(sharedBy), statement.getLong(lastUpdatedAt), statement.getLong(globalUF).toInt() != 0))
                        }
                        list
                    } finally {
                        // The statement is closed even when reading a row throws.
                        statement.close()
                    }
                }
            )
        }
        val id: Long = workspaceId
        return createFlow(
            repository.dao.db, false,
            arrayOf("dashboards", "workspaces"),
            DashboardDaoTask(id, 4)
        )
    }

    fun contentFlow(workspaceId: Long?): ErrorHandlingFlow {
        // One Room flow per table, each rerun when its table changes: dashboards, reports only
        // when flag is set, then workspaces, with FavoriteItemsQuery variants 0, 1 and 2.
        val flows = buildList<kotlinx.coroutines.flow.Flow<List<ItemRef>>> {
            val scope = first as DataScope
            val dashboards = createFlow(
                scope.reportRepository.dao.db, false,
                arrayOf("dashboards"),
                FavoriteItemsQuery(workspaceId, 0)
            )
            add(dashboards.map { rows -> (rows as List<DashboardEntity2>).map(DashboardMetaMapper::toDashboardMeta) })
            if (flag) {
                val reports = createFlow(
                    scope.reportRepository.dao.db, false,
                    arrayOf("reports"),
                    FavoriteItemsQuery(workspaceId, 1)
                )
                add(reports.map { rows -> (rows as List<ReportEntity2>).map(::toReportItemMeta) })
            }
            val workspaces = createFlow(
                scope.reportRepository.dao.db, false,
                arrayOf("workspaces"),
                FavoriteItemsQuery(workspaceId, 2)
            )
            add(workspaces.map { rows -> (rows as List<WorkspaceEntity2>).map(ItemMapper::toWorkspaceMeta) })
        }
        // combine waits for every flow's first value, then on each new value emits one list with
        // dashboards first, reports next and workspaces last.
        val combined = FlowUtils.distinctValues(combine(flows) { lists -> lists.flatMap { it } })
        val handler = FlowLambda(3, null, 5)
        return ErrorHandlingFlow(0, combined, handler)
    }

    fun onAuthenticationError(errorCode: Int, message: String) {
        val user = second as AccountUser
        val activity = third as FragmentActivity
        val manager = activity.getSystemService("keyguard") as KeyguardManager
        // Code 11 restarts the login through retryLogin with 12; IAMOAuth2SDK.listener must be set
        // here or the !! throws.
        if (11 == errorCode) {
            val params = IAMOAuth2SDK.getAuthParams(user)
            val container = first as IAMOAuth2SDK
            val listener = IAMOAuth2SDK.listener!!
            IAMOAuth2SDK.retryLogin(container, activity, listener, params, 12)
            return
        }
        // Code 12 on a device with a secure lock, when fallback is allowed, opens
        // BiometricFallbackVerificationActivity for this user's zuid instead of failing.
        if (manager.isDeviceSecure && errorCode == 12 && flag) {
            val intent = Intent(activity, BiometricFallbackVerificationActivity::class.java)
            intent.putExtra("mzuid", user.zuid)
            activity.startActivity(intent)
            return
        }
        // Any other case reports authorization_failed with the message, traced as "code--message"
        // (7 and "x" give "7--x"), to the listener when one is set.
        val error = AuthError.authorization_failed
        error.setDescription(message)
        error.setTrace(Throwable("$errorCode--$message"))
        IAMOAuth2SDK.listener?.onFailure(error)
    }

    suspend fun loadItems(type: ListType, workspaceId: Long?, refresh: Boolean): Any? {
        val api = third as RemoteWorkspaceApi
        val scope = first as DataScope
        // WORKSPACES and ASKZIA get the same workspace listing and FAVOURITES takes flag; each
        // branch returns a cold flow, so nothing loads until it is collected.
        return when (type) {
            ListType.WORKSPACES, ListType.ASKZIA ->
                loadWorkspaceItems(scope, second as ListingSource, api, workspaceId, refresh)
            ListType.DASHBOARDS ->
                loadDashboardItems(scope, second as ListingSource, api, workspaceId, refresh)
            ListType.FAVOURITES ->
                loadFavouriteItems(scope, second as ListingSource, api, workspaceId, flag)
        }
    }

    // The listing loads (kind 9) observe the user database's rows for the organisation (null: all of them), so a list
    // shows what a sync or an item action stores there. A refreshing load first syncs those rows from the server's
    // workspace list.
    private fun loadWorkspaceItems(scope: DataScope, source: ListingSource, api: RemoteWorkspaceApi, orgId: Long?, refresh: Boolean): Flow<ApiResult> = flow {
        // A refresh syncs first; a failed sync is emitted as the only value and ends the flow,
        // otherwise the stored rows are emitted as list items on every change.
        if (refresh) syncWorkspaces()?.let { return@flow emit(it) }
        emitAll(scope.workspaceRepository.observeWorkspaces(orgId ?: 0L).map { rows -> SuccessResult(rows.map(ItemMapper::toWorkspaceMeta)) })
    }

    private fun loadDashboardItems(scope: DataScope, source: ListingSource, api: RemoteWorkspaceApi, orgId: Long?, refresh: Boolean): Flow<ApiResult> = flow {
        if (refresh) syncWorkspaces()?.let { return@flow emit(it) }
        // Same order as the workspace listing, with dashboardsFlow's rows mapped to dashboard
        // items.
        emitAll(dashboardsFlow(orgId).map { rows -> SuccessResult((rows as List<DashboardEntity2>).map(DashboardMetaMapper::toDashboardMeta)) })
    }

    // The workspace sync: the signed-in user's workspaces and their dashboards from the server's workspace list (GET
    // /workspace, the request NetworkHelperFunctions.loadWorkspacesList makes), each stored under its organisation;
    // a failed request comes back as the result (the home's refresh syncs again through it).
    internal suspend fun syncWorkspaces(): ApiResult? {
        // Returns null on success; a response without a JSON object comes back as its UI state.
        val scope = first as DataScope
        val response = (second as ListingSource).client.executeRequest("/workspace", HttpMethod.GET)
        val json = response.getJsonObjectOrNull() ?: return response.toUiState()
        val list = com.google.gson.Gson().fromJson(json["data"].toString(), com.zoho.dashboards.dataModals.WorkspacesListProperties::class.java)
        list.prepare()
        list.prepareFavouritesList()
        val now = System.currentTimeMillis()
        for (workspace in list.workspaces) {
            // Each workspace keeps only its own dashboards, matched by wid, and all of them carry
            // one shared timestamp and the workspace's orgId.
            val dashboards = list.dashboards.filter { it.wid == workspace.id }.map { toGalleryDashboard(it, now).copy(orgId = workspace.orgId) }
            // isGallery false puts these workspaces in dashboardsFlow's non-gallery query; the
            // third list is empty.
            scope.workspaceRepository.saveWorkspace(toGalleryWorkspace(workspace, now).copy(orgId = workspace.orgId, isGallery = false), dashboards, emptyList<Any>())
        }
        return null
    }

    /**
     * Each combined favourites list from contentFlow becomes one SuccessResult.
     */
    private fun loadFavouriteItems(scope: DataScope, source: ListingSource, api: RemoteWorkspaceApi, orgId: Long?, withReports: Boolean): Flow<ApiResult> =
        contentFlow(orgId).map { items -> SuccessResult(items) }

    /** Sets the backoff policy; the delay is clamped to the 10 s .. 5 h range. */
    fun setBackoffCriteria(policy: BackoffPolicy, delayMinutes: Long) {
        // flag records that backoff was set, which buildWorkRequest checks against idle-mode jobs.
        flag = true
        val spec = second as JobSpec
        spec.backoffPolicy = policy
        // For example 400 minutes is 24,000,000 ms, cut to 18,000,000 (5 h); 0 minutes is raised
        // to 10,000 ms (10 s).
        var delayMillis = TimeUnit.MINUTES.toMillis(delayMinutes)
        val tag = Logger.tagWithPrefix("WorkSpec")
        if (delayMillis > 18000000L) {
            Logger.get().warning(tag, "Backoff delay duration exceeds maximum value")
            delayMillis = 18000000L
        }
        if (delayMillis < 10000L) {
            Logger.get().warning(tag, "Backoff delay duration less than minimum value")
            delayMillis = 10000L
        }
        spec.backoffDelayDuration = delayMillis
    }

    override fun toString(): String {
        return if (kind == 6) {
            // flag drops plain holders whose value is null; UnconditionalModuleHost pairs always
            // print.
            val omitNullValues = flag
            val result = StringBuilder(32)
            result.append(first as String?)
            result.append('{')
            var holder = (second as ModuleHost).holder as ModuleHost?
            var separator = ""
            while (holder != null) {
                val value = holder.value
                if (holder is UnconditionalModuleHost || value != null || !omitNullValues) {
                    result.append(separator)
                    val key = holder.extra as String?
                    if (key != null) {
                        // A null key prints the value alone.
                        result.append(key)
                        result.append('=')
                    }
                    // Arrays print their contents: deepToString of a one-element wrapper, minus
                    // its outer brackets, turns an IntArray of 1 and 2 into [1, 2].
                    if (value != null && value.javaClass.isArray) {
                        val s1 = Arrays.deepToString(arrayOf<Any>(value))
                        result.append(s1, 1, s1.length - 1)
                    } else {
                        result.append(value)
                    }
                    separator = ", "
                }
                holder = holder.holder as ModuleHost?
            }
            // For example class name Foo with append(1, "a") and putString("b", "x") gives
            // Foo{a=1, b=x}; kinds other than 6 fall back to the default text.
            result.append('}').toString()
        } else super.toString()
    }
}

/** A stored report row as the list item the home lists show (null strings become "", a null dashboard id 0). */
internal fun toReportItemMeta(entity: ReportEntity2): ReportItemMeta = ReportItemMeta(
    id = entity.id,
    name = entity.name,
    description = entity.description ?: "",
    createdBy = entity.createdBy ?: "",
    modifiedBy = entity.modifiedBy ?: "",
    createdTime = entity.createdTime,
    modifiedTime = entity.modifiedTime,
    isShared = entity.isShared,
    isFavorite = entity.isFavorite,
    sharedBy = entity.sharedBy ?: "",
    orgId = entity.orgId,
    wid = entity.wid,
    did = entity.did ?: 0L,
    folderId = entity.folderId,
    hasAdminPermission = entity.hasAdminPermission,
    type = entity.type,
    graphType = entity.graphType ?: "",
    graphSubType = entity.graphSubType ?: "",
    lastAccessedTime = entity.lastAccessedTime,
    lastUpdatedAt = entity.lastUpdatedAt,
)
