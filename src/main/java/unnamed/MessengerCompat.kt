package unnamed

import android.os.IBinder

/**
 * The messaging service's compat messenger ([PatternParser] kind 28: a binder whose interface descriptor is
 * "com.google.android.gms.iid.IMessengerCompat" rather than a plain android.os.Messenger's), kept as the binder it
 * wraps.
 */
class MessengerCompat(@JvmField val binder: IBinder)
