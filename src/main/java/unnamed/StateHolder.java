/*
 * Holds one FrameRenderer, created with each holder and never reassigned.
 */
package unnamed;

public final class StateHolder {
    public final FrameRenderer state = new FrameRenderer();
}
