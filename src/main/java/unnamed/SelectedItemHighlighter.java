/*
 * Highlights chart axes. When the renderer's data set has a non-empty value list, each visible
 * axis gets highlightIndex with its position and 0.0f. Nothing happens when the data set or its
 * values are null or empty.
 */
package unnamed;

import java.util.ArrayList;
import android.graphics.RectF;

public final class SelectedItemHighlighter extends HighlighterBase {
    @Override
    public final void highlight(PlotBase renderer, float f) {
        ZoomPanController zoomPan = renderer.zoomPan;
        ChartConfig5 chartConfig5Config = renderer.config;
        DataSet2 dataSet = chartConfig5Config.dataSet;
        if (dataSet != null) {
            ArrayList linkedDataPoints = (ArrayList) dataSet.values;
            if (linkedDataPoints != null) {
                boolean settingsEnabled = chartConfig5Config.settings.enabled;
                RectF rectOfGraph = zoomPan.rect;
                if (!linkedDataPoints.isEmpty()) {
                    // Throws NullPointerException when the state holder is null, before any axis
                    // is highlighted.
                    renderer.state.holder.getClass();
                    boolean settingsEnabled2 = renderer.config.settings.enabled;
                    RectF rectOfGraph2 = zoomPan.rect;
                    int i = 0;
                    // The index counts every axis, hidden ones included, so axes hidden, visible,
                    // visible give calls for 1 and 2.
                    for (Object obj : renderer.axes) {
                        int i2 = i + 1;
                        if (((ChartAxis2) obj).chartOptions.visible) {
                            highlightIndex(i, 0.0f);
                        }
                        i = i2;
                    }
                }
            }
        }
    }
}
