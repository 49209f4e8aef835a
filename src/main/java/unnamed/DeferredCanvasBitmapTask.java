package unnamed;

import android.graphics.Bitmap;

/**
 * HandDrawNoteFragment.setCanvasBitmap's posted step (an opened file in landscape): when it runs it
 * reads the display size again, as setCanvasBitmap does, and applies the bitmap through
 * setBackgroundBitmap (the annotator's own fragment posts the same step as an inline Runnable).
 */
public final class DeferredCanvasBitmapTask implements Runnable {
    public final HandDrawNoteFragment fragment;
    public final boolean whiteBackground;
    public final boolean preserveCanvas;
    public final Bitmap bitmap;

    public DeferredCanvasBitmapTask(HandDrawNoteFragment fragment, boolean whiteBackground, boolean preserveCanvas, Bitmap bitmap) {
        this.fragment = fragment;
        this.whiteBackground = whiteBackground;
        this.preserveCanvas = preserveCanvas;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        fragment.setBackgroundBitmap(
                whiteBackground,
                preserveCanvas,
                bitmap,
                ComposeUtils.getDisplayWidth(fragment.getActivity(), fragment.getActivity().isInMultiWindowMode()),
                ComposeUtils.getContentHeight(fragment.getActivity()));
    }
}
