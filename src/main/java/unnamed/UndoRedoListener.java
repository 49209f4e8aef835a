package unnamed;

/**
 * The listener an AnnotatorCustomViewPager tells about a swipe down. Its implementer is
 * HandDrawNoteFragment; the callers cast to it (TouchGestureListener calls enterFullscreen).
 */
public interface UndoRedoListener {
}
