/*
 * Builds a FolderRepository from one source object (a service request, contacts, folder store,
 * stream source or item source) and then reads that untyped source back through extension members.
 * Each member casts source to the type it needs: a folder_entries query flow, a content query, a
 * one-way service call, a decay animation, a cancel call, or a held value. A member works only if
 * the repository was built with the matching source; any other source makes its cast throw
 * ClassCastException.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri
import android.os.Parcel
import android.os.RemoteException
import kotlin.math.abs
import kotlin.math.sign
import kotlinx.coroutines.flow.Flow
import com.google.android.gms.common.internal.BaseGmsClient

/** The R8-merged class FolderRepository's roles that nothing reaches (its dead constructors and members, moved unchanged). */

fun FolderRepository(client: BaseGmsClient<*>, request: ServiceRequest): FolderRepository = FolderRepository(request as Any)

fun FolderRepository(contacts: ContactsComponent): FolderRepository = FolderRepository(contacts as Any)

fun FolderRepository(store: FolderStore): FolderRepository = FolderRepository(store as Any)

/**
 * Only streamSource is kept as the source; owner and options are dropped.
 */
fun FolderRepository(owner: StreamOwner, streamSource: StreamSource, options: StreamOptions): FolderRepository = FolderRepository(streamSource as Any)

fun FolderRepository(itemSource: ItemSource): FolderRepository = FolderRepository(itemSource as Any)

fun FolderRepository.createStreamLoader(request: LoadRequest): ComposeAwaitableContext<String> {
    return StreamLoader(this)
}

/**
 * Rows are read for this connectionId only, and folder_entries is the table handed to
 * createTableFlow.
 */
fun FolderRepository.loadFolderEntries(connectionId: Long): Flow<List<FolderEntry>> {
    return createTableFlow((source as FolderStore).database, arrayOf("folder_entries")) {
        FolderEntry.getFoldersByConnectionId(it, connectionId)
    }
}

fun FolderRepository.createUriSource(uri: Uri): UriDataSource {
    return ContentQueryOp(1, uri, source as ContentResolver)
}

fun FolderRepository.accept(client: Any, result: Any) {
    val serviceClient = client as PlayServiceClient
    val taskSource = result as TaskCompletion
    val callback = TaskResultCallback(taskSource, 2)
    val service: BinderProxy = serviceClient.p() as RemoteService
    val request = source as ServiceRequest
    // The parcel gets the interface token, the callback binder and the request, in that order, and
    // goes out as transaction code 3.
    val parcel = Parcel.obtain()
    parcel.writeInterfaceToken(service.descriptor)
    parcel.writeStrongBinder(callback)
    ParcelHelper.writeParcelable(parcel, request)
    service.transactOneWay(parcel, 3)
}

suspend fun FolderRepository.animate(
    scope: FlingScope,
    f: Float,
    f1: Float,
    function: Function1<Float, Unit>
): ComposeCoroutineScopeManager {
    // The decay starts at 0 with velocity f1. For example, f = -30 and f1 = 5 give sign(f1) *
    // abs(f) = 30.
    val floatDecay = androidx.compose.animation.core.AnimationState(0f, f1)
    return DecayRunner.animateDecay(scope, sign(f1) * abs(f), f, floatDecay, source as DecaySpec, function)
}

fun FolderRepository.onCanceled() {
    val target = source as CancelTarget
    try {
        val proxy: BinderProxy = target as CancelCallbackProxy
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(proxy.descriptor)
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY. The finally block recycles the parcel even if
            // transact throws, and a RemoteException is swallowed.
            proxy.remote.transact(2, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
    } catch (e: RemoteException) {
    }
}

fun FolderRepository.zza(): Any {
    return (source as ValueHolder).value
}
