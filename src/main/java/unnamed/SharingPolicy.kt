package unnamed

/** A flow's start/stop policy for shareIn/stateIn: kotlinx.coroutines' SharingStarted (SsoKitHelper kind 11 is its Eagerly). */
typealias SharingPolicy = kotlinx.coroutines.flow.SharingStarted
