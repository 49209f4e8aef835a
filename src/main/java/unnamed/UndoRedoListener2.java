package unnamed;

/**
 * The listener a PaintView tells about undo and redo. Its implementer is HandDrawNoteFragment;
 * PaintView casts to it to reach the fragment's drawing controls (setControlsVisible, the redo button).
 */
public interface UndoRedoListener2 {
}
