/*
 * Runs one of several suspend tasks picked by variant: flushing stored events, logs or reports,
 * resetting modules and then syncing, running a lambda in the helper context, or fetching device
 * data. Any other variant returns whether value is positive.
 */
package unnamed

class AppticsTaskLambda(private val variant: Int, private val value: Int = 0) {
    suspend fun run(): Any? {
        when (variant) {
            0 -> AppServices.eventStore.value.flushEvents()
            1 -> AppServices.logStore.value.flushLogs()
            2 -> AppServices.getReportStore().flushReports()
            3 -> {
                AppServices.resetManager.value.resetIfDCSwitched()
                for (module in AppModule.modules) {
                    module.reset()
                }
                AppModule.lastResetTime = System.currentTimeMillis()
                (AppServices.scheduler.value as SyncOrchestrator).sync(false)
            }
            4 -> Coroutines.runIn(AppServices.helper.context, ReusableEngineLambda2(2, null, 0))
            5 -> return AppServices.getDeviceManager().fetchInBackground()?.userId
            6 -> return AppServices.getDeviceManager().fetchInBackground()?.let { it.userId to it.deviceModel }
            else -> return value > 0
        }
        // Variants 0 through 4 end here and return Unit, discarding their call's result.
        return Unit
    }
}
