package unnamed

import android.content.ContentResolver
import android.net.Uri
import android.os.Parcel
import android.os.RemoteException
import kotlin.math.abs
import kotlin.math.sign
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

/**
 * Every member casts source to the one type it needs, so a member only works when the instance was
 * built from a matching object; any other call throws ClassCastException.
 */
class FolderRepository(val source: Any) : ICuxBeaconQueue, android.webkit.ValueCallback<Any?>, FormState, MaintenanceDataHandler, com.google.android.gms.tasks.OnCanceledListener, x96, ValueSupplier, com.google.android.gms.common.api.internal.RemoteCall<Any, Any> {

    /**
     * Only the request is kept; the client is not stored.
     */
    constructor(client: ServiceClient, request: ServiceRequest) : this(request as Any)

    constructor(contacts: ContactsComponent) : this(contacts as Any)

    constructor(store: FolderStore) : this(store as Any)

    /**
     * Only streamSource is kept; owner and options are discarded.
     */
    constructor(owner: StreamOwner, streamSource: StreamSource, options: StreamOptions) : this(streamSource as Any)

    constructor(itemSource: ItemSource) : this(itemSource as Any)

    companion object {
        /**
         * Returns [folders] unchanged when [query] is blank; otherwise keeps every
         * group and filters its entries by [query].
         */
        @JvmStatic
        fun filterFolders(query: String, folders: List<ContactSection>): List<ContactSection> {
            // A blank query returns the same list instance, not a copy.
            if (query.isBlank()) return folders
            return folders.map { group ->
                val filtered = searchItems(query, group.contacts) { item -> listOf(item.name) }
                // The isEmpty flag is carried over from the input group and is not recomputed, so
                // a group whose entries are all filtered out keeps its original flag.
                ContactSection(group.provider, filtered, group.isEmpty)
            }
        }
    }

    override fun createStreamLoader(request: LoadRequest): ComposeAwaitableContext<String> {
        return StreamLoader(this)
    }

    override fun onReceiveValue(value: Any?) {
        val responseBody = value as String
        val sunburstState = source as SunburstComponent
        val sepData = sunburstState.dataBySetIndex
        // The map is cleared before parsing, so if parsing throws, it stays empty and
        // buildSunburst is not called.
        sepData.clear()

        val response: Any = responseBody
        if (response is MutableList<*>) {
            val logResponse = " Sunburst Response as List $response"
            print(logResponse)
        } else {
            val responseJson = Json.parseToJsonElement(responseBody).jsonArray
            for (i in responseJson.indices) {
                val obj = responseJson[i] as JsonObject
                // "data" may be an object or an array; for an array only the first element is
                // used, and an empty array throws.
                val data = if (obj["data"] is JsonArray) {
                    // If the data field is an array, get the first item
                    val dataArray = obj["data"]!! as JsonArray
                    dataArray[0] as JsonObject
                } else {
                    // If the data field is an object, access it directly
                    obj["data"]!! as JsonObject
                }
                // setIndex is required and missing values throw. Entries are grouped per setIndex
                // and keep their response order within each group.
                val keyIndex = data["setIndex"]!!.jsonPrimitive.int
                if (!sepData.containsKey(keyIndex)) {
                    sepData[keyIndex] = arrayListOf()
                }
                val hashMap = HashMap<String, Any>()
                val name = data["name"]?.jsonPrimitive?.content ?: ""
                hashMap["name"] = name
                // Missing numeric fields default to 0.0; a present but non-numeric value throws
                // NumberFormatException.
                hashMap["value"] = obj["value"]?.jsonPrimitive?.content?.toDouble() ?: 0.toDouble()
                hashMap["x0"] = obj["x0"]?.jsonPrimitive?.content?.toDouble() ?: 0.toDouble()
                hashMap["x1"] = obj["x1"]?.jsonPrimitive?.content?.toDouble() ?: 0.toDouble()
                hashMap["y0"] = obj["y0"]?.jsonPrimitive?.content?.toDouble() ?: 0.toDouble()
                hashMap["y1"] = obj["y1"]?.jsonPrimitive?.content?.toDouble() ?: 0.toDouble()
                val indexArray =
                    data["indexArray"]!!.jsonArray.map { it.jsonPrimitive.int }
                hashMap["indexArray"] = indexArray
                hashMap["traverseIndex"] = data["traverseIndex"]?.jsonPrimitive?.int ?: 0
                hashMap["depth"] = obj["depth"]?.jsonPrimitive?.content?.toDouble() ?: 0.toDouble()
                sepData[keyIndex]!!.add(hashMap)
            }
        }

        // Runs only after every entry has been parsed into the map.
        sunburstState.buildSunburst()
    }

    fun loadFolderEntries(connectionId: Long): Flow<List<FolderEntry>> {
        return createTableFlow((source as FolderStore).database, arrayOf("folder_entries")) {
            FolderEntry.getFoldersByConnectionId(it, connectionId)
        }
    }

    /**
     * Loads the contacts of the request's workspace and groups them by provider.
     */
    suspend fun fetchContacts(request: ShareView): ApiResult {
        val contactState = source as ContactsComponent

        val url = "/workspaces/${request.workspaceId}/contacts"

        val shareResponse: ApiResult =
            contactState.callWithDefaults(request, url)

        return when (shareResponse) {
            is ApiSuccess -> {
                val contacts = shareResponse.value as ShareContactsResponse

                // The group order is fixed. Only Google and Office365 derive isEmpty from the raw
                // lists; the other groups always pass false.
                val groupList = listOf(
                    ContactSection(
                        ProviderType.Shared,
                        ShareContactsResponse.toContactItems(contacts.sharedContacts, false),
                        false
                    ),
                    ContactSection(
                        ProviderType.Zylker,
                        ShareContactsResponse.toContactItems(contacts.zohoContacts, false),
                        false
                    ),
                    ContactSection(
                        ProviderType.Google,
                        ShareContactsResponse.toContactItems(contacts.googleContacts, false),
                        contacts.googleContacts.isEmpty()
                    ),
                    ContactSection(
                        ProviderType.Office365,
                        ShareContactsResponse.toContactItems(
                            contacts.office365Contacts + contacts.office365Users, false
                        ),
                        contacts.office365Contacts.isEmpty() && contacts.office365Users.isEmpty()
                    ),
                    ContactSection(
                        ProviderType.Groups,
                        ShareContactsResponse.toContactItems(contacts.groups, true),
                        false
                    ),
                    ContactSection(
                        ProviderType.Organization,
                        ShareContactsResponse.toContactItems(contacts.onpremiseContacts, false),
                        false
                    )
                )
                ApiSuccess(groupList)
            }

            is ApiFailure -> shareResponse

            ApiUnit -> ApiUnit
        }
    }

    override fun createUriSource(uri: Uri): UriDataSource {
        return ContentQueryOp(1, uri, source as ContentResolver)
    }

    /**
     * The parcel order is interface token, callback binder, then request, and it must match what
     * the receiving side reads for transaction code 3.
     */
    override fun accept(client: Any, result: Any) {
        val serviceClient = client as PlayServiceClient
        val taskSource = result as TaskCompletion
        val callback = TaskResultCallback(taskSource, 2)
        val service: BinderProxy = serviceClient.p() as RemoteService
        val request = source as ServiceRequest
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.descriptor)
        parcel.writeStrongBinder(callback)
        ParcelHelper.writeParcelable(parcel, request)
        service.transactOneWay(parcel, 3)
    }

    /**
     * Converts the API folder items to [FolderEntry] rows and replaces the stored
     * folders of [connectionId] with them.
     */
    suspend fun saveFolders(items: List<FolderApiItem>, connectionId: Long) {
        // Folder ids arrive as strings; they are decoded to Long here.
        val folderEntries = items.mapNotNullTo(ArrayList()) { item ->
            val folderId = item.folderId.toLongOrNull()
            // A non-numeric folder id cannot be stored, so the entry is skipped instead of failing
            // the whole batch.
            if (folderId == null) {
                // Rows with a non-numeric id are dropped.
                val dbgMsg = "Dropping folder with non-numeric folderId='${item.folderId}'"
                val logger = AppLog.tree
                logger.tag("ZDFolderRepository")
                logger.log(dbgMsg)
                return@mapNotNullTo null
            }
            // A parent id that is non-numeric, zero or negative becomes null, so the folder is
            // stored as root. For example "0" and "-1" both give null.
            val parentIdLong = item.parentFolderId.toLongOrNull()?.takeIf { it > 0L }
            // Only non-empty values that yield no positive id are logged; an empty parent id is
            // silently treated as root.
            if (item.parentFolderId.isNotEmpty() && parentIdLong == null) {
                val warnMsg = "Folder $folderId has non-numeric parentFolderId='${item.parentFolderId}' — treating as root"
                val logger = AppLog.tree
                logger.tag("ZDFolderRepository")
                logger.log(warnMsg)
            }
            FolderEntry(
                connection_id = connectionId,
                folder_id = folderId,
                folder_name = item.folderName,
                is_root = item.isRoot,
                folder_type = item.folderType,
                external_workspace_id = item.externalWorkspaceId,
                folder_link = item.folderLink,
                parent_id = parentIdLong
            )
        }
        // This is called even when every entry was dropped, so an empty result clears all stored
        // folders of the connection.
        replaceFolders(connectionId, folderEntries)
    }

    suspend fun replaceFolders(connectionId: Long, folderEntries: ArrayList<FolderEntry>) {
        val store = source as FolderStore

        // Delete and insert run as two separate calls. If the insert fails, the connection is left
        // with no folders.
        androidx.room.util.performSuspending(store.database, false, true) {
            FolderEntry.deleteFoldersByConnectionId(it, connectionId)
        }

        if (folderEntries.isNotEmpty()) {
            androidx.room.util.performSuspending(store.database, false, true) {
                for (i in 0 until folderEntries.size) {
                    val folderEntry = folderEntries[i]
                    FolderEntry.addFolders(it, folderEntry)
                }

            }
        }


    }

    override suspend fun animate(
        scope: FlingScope,
        f: Float,
        f1: Float,
        function: Function1<Float, Unit>
    ): ComposeCoroutineScopeManager {
        val floatDecay = androidx.compose.animation.core.AnimationState(0f, f1)
        // The initial value takes the magnitude of f and the sign of f1. For example, f = -300 and
        // f1 = 2 give 300, while f1 = 0 gives 0.
        return DecayRunner.animateDecay(scope, sign(f1) * abs(f), f, floatDecay, source as DecaySpec, function)
    }

    /**
     * One-way call (flag 1) with code 2 and no reply parcel. RemoteException is caught, so
     * cancelling never throws it.
     */
    override fun onCanceled() {
        val target = source as CancelTarget
        try {
            val proxy: BinderProxy = target as CancelCallbackProxy
            val parcel = Parcel.obtain()
            parcel.writeInterfaceToken(proxy.descriptor)
            try {
                proxy.remote.transact(2, parcel, null, 1)
            } finally {
                // Recycled in finally, so the parcel is released even if transact throws.
                parcel.recycle()
            }
        } catch (e: RemoteException) {
        }
    }

    override fun zza(): Any {
        return (source as ValueHolder).value
    }
}
