package unnamed;

/**
 * One stamp of the annotator's pencil texture (PaintView.addPencilDab): where the stamp's top-left corner went and
 * which of the pencil bitmaps was drawn, so undo, redo and caching redraw the same texture at the same spot.
 */
public final class PencilDab {
    public float x;
    public float y;
    public int index;
}
