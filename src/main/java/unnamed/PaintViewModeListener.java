package unnamed;

/**
 * Implemented by the hand-draw screen to follow its paint view's drawing mode. It declares no members: no
 * caller invokes one through this type.
 */
public interface PaintViewModeListener {
}
