package unnamed

/** Paths shared by the shape drawers, reset before each use: [arrow] is the one IamHelper.drawArrow draws arrows on. */
object SharedPaths {
    @JvmField
    val arrow = android.graphics.Path()
}
