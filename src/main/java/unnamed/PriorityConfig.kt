package unnamed

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig

/** One priority's entry of the transport runtime's scheduler config (LazySharingStrategy): datatransport's SchedulerConfig.ConfigValue. */
typealias PriorityConfig = SchedulerConfig.ConfigValue

/** ConfigValue's public builder with the three values the callers pass (delta, max allowed delay, flags). */
@Suppress("UNCHECKED_CAST")
fun PriorityConfig(delta: Long, maxAllowedDelay: Long, flags: Set<*>): PriorityConfig =
    SchedulerConfig.ConfigValue.builder().setDelta(delta).setMaxAllowedDelay(maxAllowedDelay)
        .setFlags(flags as Set<SchedulerConfig.Flag>).build()
