package com.zoho.charts.model.highlights;

import com.zoho.charts.plot.charts.ZChart;

import java.util.ArrayList;
import java.util.List;

/**
 * Highlights a chart that mixes several chart types (a combo): each type's highlighter is asked,
 * a priority highlighter (bars, which cover an area) wins when it finds something, and otherwise
 * the highlight nearest to the touch is taken.
 */
public class ChartHighlighterManager {

    private final ZChart chart;

    private final List<IHighlighter> highlighters = new ArrayList<>();

    private final List<IHighlighter> priorityHighlighters = new ArrayList<>();

    public ChartHighlighterManager(ZChart chart) {
        this.chart = chart;
    }

    /**
     * Adds a chart type's highlighter; one added several times (types sharing a highlighter) is
     * kept once.
     */
    public void add(IHighlighter highlighter, boolean isPriority) {
        if (highlighter == null) {
            return;
        }
        List<IHighlighter> list = isPriority ? priorityHighlighters : highlighters;
        if (!list.contains(highlighter)) {
            list.add(highlighter);
        }
    }

    /**
     * Whether the chart shows more than one chart type, so that more than one highlighter
     * applies.
     */
    public boolean isCombo() {
        return chart.getData() != null && chart.getData().getDatasetTypes().size() > 1
                && priorityHighlighters.size() + highlighters.size() > 1;
    }

    public Highlight getHighlight(float x, float y) {
        for (IHighlighter highlighter : priorityHighlighters) {
            Highlight highlight = highlighter.getHighlight(x, y);
            if (highlight != null) {
                return highlight;
            }
        }
        Highlight closest = null;
        double closestDistance = Double.MAX_VALUE;
        for (IHighlighter highlighter : highlighters) {
            Highlight highlight = highlighter.getHighlight(x, y);
            if (highlight == null) {
                continue;
            }
            double distance = Math.hypot(highlight.getXPx() - x, highlight.getYPx() - y);
            if (distance < closestDistance) {
                closestDistance = distance;
                closest = highlight;
            }
        }
        return closest;
    }
}
