/*
 * Declares one source that supplies chart data when loadData is called.
 */
package unnamed;

import com.zoho.charts.model.data.ChartData;
public interface ChartDataProvider {
    ChartData loadData();
}
