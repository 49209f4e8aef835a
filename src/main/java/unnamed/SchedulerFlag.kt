package unnamed

/** A job-scheduler condition of the transport runtime's per-priority config (LazySharingStrategy: DEVICE_IDLE for VERY_LOW): datatransport's SchedulerConfig.Flag. */
typealias SchedulerFlag = com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag
