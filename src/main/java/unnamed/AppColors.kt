package unnamed

/**
 * The app's fixed colours under the name the Ask Zia chart renderer reads ([clear]: the transparent card
 * background that lets the host's background show through).
 */
object AppColors {
    @JvmField val clear: Int = android.graphics.Color.TRANSPARENT
}
