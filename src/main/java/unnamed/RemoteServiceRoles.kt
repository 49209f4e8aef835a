package unnamed

import android.os.Parcel
import com.google.android.gms.common.internal.BaseGmsClient

/** The R8-merged class's roles nothing reaches (RemoteService: no live instance). */
fun RemoteService(po: Any?, request: android.os.Parcelable): RemoteService = RemoteService(delegate = request)

fun RemoteService(source: xu6): RemoteService = RemoteService(delegate = source)

fun RemoteService(spec: RequestSpec): RemoteService = RemoteService(delegate = RequestRunner(spec))

// Kept inside an object so that their generic names (accept, e, …) are not package-level declarations that name-based
// tools could take for other files' calls.
object RemoteServiceRoles {
    suspend fun RemoteService.resolveResult(): Any? {
        return when (val outcome = (this.delegate as RequestRunner).execute()) {
            is Outcome.Success -> Outcome.Success((outcome.value as ResponseEnvelope).payload)
            is Outcome.Failure -> Outcome.Failure(outcome.error, extra = outcome.extra)
            Outcome.Loading -> Outcome.Loading
        }
    }

    fun RemoteService.e(result: zdc) {
        ((this.delegate as yac).o.m as uh7).d(null)
    }

    fun RemoteService.accept(o: Any, o1: Any) {
        val client = o as BaseGmsClient<*>
        val callback = ubc(o1 as uh7)
        val service = client.getService() as ServiceBinder
        val request = this.delegate as android.os.Parcelable
        val data = Parcel.obtain()
        data.writeInterfaceToken(service.descriptor)
        jac.a
        data.writeStrongBinder(callback)
        // The 1 marks the following parcelable as present (non-null).
        data.writeInt(1)
        request.writeToParcel(data, 0)
        val reply = Parcel.obtain()

        try {
            service.remote.transact(1, data, reply, 0)
            // Rethrows any exception the remote side wrote into the reply.
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }
}
