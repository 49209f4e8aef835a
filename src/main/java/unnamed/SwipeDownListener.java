package unnamed;

/**
 * The listener a paint view keeps for its view mode (PaintView.viewModeListener): the hand-draw screen, which the
 * paint view toggles in and out of full screen. It is the paint view's view-mode listener, so it extends
 * PaintViewModeListener and declares no members of its own.
 */
public interface SwipeDownListener extends PaintViewModeListener {
}
