package com.zoho.charts.model.highlights;

import com.zoho.charts.model.data.Entry;

/**
 * Finds what a touch at a pixel point selects in a chart type's data.
 */
public interface IHighlighter {

    /** the entry a highlight stands for, or null when it is gone. */
    Entry getEntryForHighlight(Highlight highlight);

    /** the highlight nearest to the pixel point among the sets that allow highlighting, or null. */
    Highlight getHighlight(float x, float y);

    /** as getHighlight, over all sets, whether they allow highlighting or not. */
    Highlight getHighlightForAllSet(float x, float y);
}
