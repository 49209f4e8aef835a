/*
 * Reacts to navigation events for a plot. Entering and exiting do nothing, pausing redraws, and
 * resuming re-enables every shape in the collection before redrawing.
 */
package unnamed;

public final class PlayerStateListener implements NavigationListener {
    public final PlotBase renderer;
    public final ShapeManager shapeManager;

    public PlayerStateListener(PlotBase renderer, ShapeManager shapeManager) {
        this.renderer = renderer;
        this.shapeManager = shapeManager;
    }

    @Override // unnamed.NavigationListener
    public final void onEnter(AnimatorBuilder route) {
    }

    @Override // unnamed.NavigationListener
    public final void onExit(AnimatorBuilder route) {
    }

    @Override // unnamed.NavigationListener
    public final void onPause(AnimatorBuilder route) {
        this.renderer.redraw();
    }

    @Override // unnamed.NavigationListener
    public final void onResume(AnimatorBuilder route) {
        // Shapes are enabled first so that the following redraw sees them enabled.
        this.shapeManager.shapeCollection.setEnabledRecursive(true);
        this.renderer.redraw();
    }
}
