package unnamed

/**
 * The popup-layout role LazySharingStrategy merges in (getViewBounds / onMeasured, which GestureExclusionRects
 * overrides); nothing calls through this type, so it declares no members.
 */
interface GraphicHandler
