package unnamed

/**
 * The map's camera events as the report's map view follows them ([MapOverlayManager.setCameraListener]):
 * a move started (with MapLibre's reason), moving, cancelled, come to rest, and a fling.
 */
interface MapCameraListener {
    fun onCameraMoveStarted(reason: Int)
    fun onCameraMove()
    fun onCameraMoveCanceled()
    fun onCameraIdle()
    fun onFling()
}
