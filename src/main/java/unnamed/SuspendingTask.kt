package unnamed

/**
 * The analytics SDK's engagement syncer under the name its dependency wiring casts to: AppticsModules.suspendingTask is
 * AppServices.sync, whose factory (DependencyFactory kind 8) builds an [EngagementSyncer].
 */
typealias SuspendingTask = EngagementSyncer
