package unnamed

/** A bound service's client, read with getService(): Play services' BaseGmsClient (served). */
typealias ServiceClient = com.google.android.gms.common.internal.BaseGmsClient<*>
