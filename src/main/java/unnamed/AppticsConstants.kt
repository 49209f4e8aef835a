package unnamed

/**
 * The Apptics SDK's module base class and its shared state (the modules loaded, the session start), under the
 * name the SDK's internals use: the stand-in [com.zoho.apptics.core.AppticsModule].
 */
typealias AppticsConstants = com.zoho.apptics.core.AppticsModule
