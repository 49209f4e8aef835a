package unnamed

/** The navigation to the insights screen that AskZiaState.insightsNavigation holds: its [args] and the chat's context (plain holder). */
class InsightNavigation(@JvmField val args: InsightArgs, @JvmField val chatContext: Any?)
