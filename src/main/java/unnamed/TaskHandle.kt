package unnamed

/**
 * The handle of a launched coroutine (kotlinx.coroutines [kotlinx.coroutines.Job]): what the dashboard view model keeps
 * per value/option load to cancel it or to check that a result still belongs to the current job.
 */
typealias TaskHandle = kotlinx.coroutines.Job
