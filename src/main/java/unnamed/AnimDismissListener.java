package unnamed;

/**
 * The sketch preview's dismiss-animation listener: when a new stroke starts on the preview, it calls
 * {@link #clearAnimation()} so the host stops its running dismiss animation (the annotator's
 * PreviewPaintView.SketchPreviewAnimDismissListener, which ScribbleFragment implements).
 */
public interface AnimDismissListener {
    void clearAnimation();
}
