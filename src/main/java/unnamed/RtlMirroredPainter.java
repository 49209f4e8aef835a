/*
 * Paints a recorded drawing layer, mirrored horizontally when the flipped state is true and the
 * layout runs right to left. setAlpha and setColorFilter only store their values and report true,
 * and onDraw hands both to the layer. A filter set explicitly takes precedence over the layer's
 * intrinsic one. The intrinsic size is read from sizeState, which starts at a packed size of zero.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.LayoutDirection;

public final class RtlMirroredPainter extends ImagePainter {

    public final DrawLayer layer;
    public final MutableState sizeState;
    public float alpha;
    public PaintColorFilter colorFilter;
    public final MutableState flipped;
    public final MutableState dirtyTick;

    public RtlMirroredPainter(LayerContent drawBlock) {
        sizeState = StateFactory2.mutableStateOf(new PackedSize(0L));
        flipped = StateFactory2.mutableStateOf(Boolean.FALSE);
        layer = new DrawLayer(drawBlock);
        layer.invalidateCallback = new SwitchedFunction0(this, 3);
        dirtyTick = new MutableState(Unit.INSTANCE, MultiTypeAdapter.KIND_SEVEN);
        // Alpha starts fully opaque until setAlpha stores another value.
        alpha = 1.0F;
    }

    @Override
    public final boolean setAlpha(float f) {
        alpha = f;
        return true;
    }

    @Override
    public final boolean setColorFilter(PaintColorFilter newFilter) {
        colorFilter = newFilter;
        return true;
    }



    @Override
    public final long getIntrinsicSize() {
        return ((PackedSize) sizeState.getValue()).packedValue;
    }

    @Override
    public final void onDraw(DrawScope drawScope) {

        // When no filter was set, the layer's intrinsic filter is used instead.
        PaintColorFilter filter = colorFilter;
        if (filter == null) {
            filter = (PaintColorFilter) layer.intrinsicColorFilter.getValue();
        }

        // Mirrors the drawing horizontally for right-to-left layouts
        if ((Boolean) flipped.getValue() && drawScope.getLayoutDirection() == LayoutDirection.Rtl) {

            long canvasSize = drawScope.getPackedSize();
            DrawContext2 canvas = drawScope.getDrawContext();
            long prevColor = canvas.getDurationMs();
            canvas.getTertiaryConfig().save();
            // The canvas state is saved before the mirror transform and restored in finally, so
            // the flip cannot carry over into later drawing, even if the layer throws.
            try {
                ((ObjectWrapper) canvas.value).translate(-1F, 1F, canvasSize);

                layer.draw(drawScope, alpha, filter);
            } finally {
                ResetAndSet.resetAndSet(canvas, prevColor);
            }
        } else {

            layer.draw(drawScope, alpha, filter);
        }

        // Reads dirtyTick inside the draw pass, so the draw observes that state.
        dirtyTick.getValue();
    }

}
