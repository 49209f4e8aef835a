package unnamed

/**
 * A pivot value column's visual setting (its data bar or sparkline), as the visualization settings
 * screen edits it. [configValue] is the series config the pivot is updated with.
 */
sealed class AdditionalSetting {
    abstract val instanceID: String

    /** The text axis config id the setting belongs to ([instanceID]). */
    val instanceId: String
        get() = instanceID

    /** The series config this setting is sent as; null when there is nothing to send. */
    abstract fun toSeriesConfig(): VisualAdditionalSetting?

    val configValue: VisualAdditionalSetting?
        get() = toSeriesConfig()
}
