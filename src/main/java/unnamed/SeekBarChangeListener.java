package unnamed;

import android.widget.SeekBar;

/**
 * The hand-draw screen's stroke-width seekbar (the annotator's own ScribbleFragment has it inline).
 * Every progress change, dragged or set, refreshes the preview stroke and the nib preview; the
 * width itself is saved on finger up (CropTouchListener).
 */
public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final HandDrawNoteFragment fragment;

    public SeekBarChangeListener(HandDrawNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fragment.drawingFragment != null) {
            fragment.applyBrushStroke(fragment.drawingFragment.selectedToolView, progress);
        }
        // pendingColor equal to unsetColor means no colour has been picked since the picker
        // opened, so the preview uses the tool's colour from then.
        if (fragment.pendingColor == fragment.unsetColor) {
            fragment.updateBrushPreview(fragment.selectedColor, fragment.strokeSeekBar.getProgress());
        } else {
            fragment.updateBrushPreview(fragment.pendingColor, fragment.strokeSeekBar.getProgress());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
