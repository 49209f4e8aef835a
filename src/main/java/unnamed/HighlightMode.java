/*
 * Highlighter that returns no highlight at all in mode 1 and defers to the superclass lookup for
 * every other mode, with the mode fixed when it is constructed.
 */
package unnamed;

public final class HighlightMode
        extends ChartHighlighter2 {

    public HighlightMode(PlotBase highlighterI, int i) {
        super(highlighterI);
        this.mode = i;
    }

    // Mode 1 disables highlighting; other modes use the default lookup.
    @Override
    public ChartHighlight getHighlight(float x, float y) {
        switch (mode) {
            case 1:
                return null;
            default:
                return super.getHighlight(x, y);
        }
    }

    public final int mode;
}
