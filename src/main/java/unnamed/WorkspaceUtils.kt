package unnamed

/**
 * The home workspace screen's folder rules, as the tree states them: moves use the folder picker's target rule
 * (CanvasTextRenderer.hasVisibleItems: some folder can be chosen), folder creation the depth rule
 * (ShapeRenderer.isShallow: the folder plus at most three ancestors).
 */
object WorkspaceUtils {
    @JvmField
    val moveRules = CanvasTextRenderer()

    @JvmField
    val depthRules = ShapeRenderer(17)
}
