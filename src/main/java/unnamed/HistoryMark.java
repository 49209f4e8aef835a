package unnamed;

/**
 * A mark in the annotator's undo history (PaintView.historyMarks): the undo-stroke index it points at and the kind
 * of step taken there (PaintView's action codes: 77 keeps a full bitmap at that index, 66 a plain stroke).
 */
public final class HistoryMark {
    public int index;
    public int action;
}
