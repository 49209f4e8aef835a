package unnamed;

import java.util.TimerTask;

/**
 * The hand-draw screen's autosave, run by HandDrawNoteFragment's timer: when the paint view's undo
 * strokes changed since the last run, it keeps them as the saved ones.
 */
public final class AutoSaveTask extends TimerTask {
    public final HandDrawNoteFragment fragment;

    public AutoSaveTask(HandDrawNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.paintView.isExecuteAutoSave()) {
            fragment.paintView.saveUndoPaths();
        }
    }
}
