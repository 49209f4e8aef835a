package unnamed

import android.content.ContentResolver
import android.net.Uri
import android.os.Parcel
import com.google.android.gms.common.internal.BaseGmsClient

/** The R8-merged class's roles nothing reaches (NotificationStrings' HandleFactory, UriSourceFactory and gms RemoteCall roles). */
/**
 * The owner is not stored; only request becomes target, which accept expects.
 */
internal fun NotificationStrings(owner: Any?, request: android.os.Parcelable): NotificationStrings = NotificationStrings(request)

// Kept inside an object so that their generic names (accept, e, …) are not package-level declarations that name-based
// tools could take for other files' calls.
internal object NotificationStringsRoles {
    internal fun NotificationStrings.createHandle(key: HandleKey): Handle {
        // The handle wraps this object, so it works with the same target.
        return StringsHandle(this)
    }

    internal fun NotificationStrings.fromUri(uri: Uri): UriSource {
        // Requires a ContentResolver target.
        return ContentResolverSource(target as ContentResolver, uri, 1)
    }

    internal fun NotificationStrings.accept(client: Any, completion: Any) {
        val remoteClient = client as BaseGmsClient<*>
        val result = completion as com.google.android.gms.tasks.TaskCompletionSource<*>
        val callback = ResultCallbackBinder(result, 1)
        val service = remoteClient.getService() as ServiceBinder
        val request = target as android.os.Parcelable
        // Written order is interface token, callback binder, then request; the receiving side must
        // read in this same order.
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.descriptor)
        parcel.writeStrongBinder(callback)
        parcel.writeInt(1)
        request.writeToParcel(parcel, 0)
        // The transaction code is 1. Any reply reaches result through the callback binder built
        // above.
        service.transact(parcel, 1)
    }
}
