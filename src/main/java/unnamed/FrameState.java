/*
 * Mutable frame record. Time and count start at zero, each instance creates one CanvasDrawScope,
 * and target and renderer start null.
 */
package unnamed;

public final class FrameState {
  public long frameTime;
  public int frameCount;
  public RenderTarget renderTarget;
  public final androidx.compose.ui.graphics.drawscope.CanvasDrawScope pendingQueue;
  public FrameRenderer renderer;

  public FrameState() {
    this.frameTime = 0L;
    this.frameCount = 0;
    this.pendingQueue = new androidx.compose.ui.graphics.drawscope.CanvasDrawScope();
  }
}
