/*
 * Runnable that carries out one chart-handler operation on a list of items when it runs, chosen by
 * mode: 0 removes entries, 1 adds entries, 2 removes data sets, and any other value adds data
 * sets.
 */
package unnamed;

import com.zoho.dashboards.reportView.viewHandlers.ChartsViewHandler;

import java.util.List;

public final class ChartsViewTask implements Runnable {
    public final int mode;
    public final ChartsViewHandler handler;
    public final List items;

    public ChartsViewTask(ChartsViewHandler chartsViewHandler, List list, int i) {
        this.mode = i;
        this.handler = chartsViewHandler;
        this.items = list;
    }

    @Override
    public final void run() {
        int i = this.mode;
        List list = this.items;
        ChartsViewHandler chartsViewHandler = this.handler;
        // Mode, handler and list are fixed at construction, and each run passes the handler and
        // list unchanged to exactly one static ChartsViewHandler call.
        switch (i) {
            case 0:
                ChartsViewHandler.removeEntriesNow(chartsViewHandler, list);
                return;
            case 1:
                ChartsViewHandler.addEntriesNow(chartsViewHandler, list);
                return;
            case 2:
                ChartsViewHandler.removeDataSets2(chartsViewHandler, list);
                return;
            default:
                ChartsViewHandler.invokeAddDataSets(chartsViewHandler, list);
                return;
        }
    }
}
