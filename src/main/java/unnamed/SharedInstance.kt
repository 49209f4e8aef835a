package unnamed

/**
 * The type of ChartUiHelpers' `sharedInstance` holder (a nullable top-level var, null until set). No caller reads the
 * var or calls a member, so the type declares none.
 */
class SharedInstance
