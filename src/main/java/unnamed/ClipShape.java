/*
 * Wraps one IndicatorState; CLIP is a shared instance holding IndicatorState.Clip.
 */
package unnamed;

public final class ClipShape {
    public static final ClipShape CLIP = new ClipShape(IndicatorState.Clip);
    public final IndicatorState type;

    public ClipShape(IndicatorState indicatorState) {
        this.type = indicatorState;
    }
}
