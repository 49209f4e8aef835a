/*
 * Callback that renders JSON chart data into a given LinearLayout, styled by a theme and a
 * dark-mode flag.
 */
package unnamed;

import android.widget.LinearLayout;

public interface AskZiaChartRenderer {
    public void zdAskZiaChartRender(LinearLayout containerLayout, String jsonData, String chartType, boolean isRawTable, ReportViewTheme reportViewTheme, boolean isDarkMode);
}
