package unnamed

import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig

/**
 * The transport runtime's scheduler config from a clock and one config per priority (LazySharingStrategy.get;
 * TaggedHolder3 reads it as SchedulerConfig): datatransport's public SchedulerConfig builder.
 */
fun SchedulerSettings(clock: TimeSource, configs: Map<Priority, SchedulerConfig.ConfigValue>): SchedulerConfig {
    val builder = SchedulerConfig.builder().setClock { clock.now() }
    for ((priority, config) in configs) builder.addConfig(priority, config)
    return builder.build()
}
