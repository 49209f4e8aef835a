/*
 * Two-argument function that casts its arguments to an Entry and a NoteEntry and passes them, with
 * the two captured lists, to one of two helpers. Variant 0 goes to
 * ReportHelperFunctions.addEntryWithNote, and every other value goes to
 * ZDChartMapper.collectEntryAndNote. The helper's result is returned as is.
 */
package unnamed;

import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.data.NoteEntry;
import com.zoho.dashboards.common.ReportHelperFunctions;
import com.zoho.dashboards.zdfeature.reports.chart.ZDChartMapper;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

public final class ChartEntryInvoker implements Function2 {
    public final int variant;
    public final ArrayList entries;
    public final ArrayList notes;

    public ChartEntryInvoker(ArrayList list, ArrayList list2, int i) {
        this.variant = i;
        this.entries = list;
        this.notes = list2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Arguments of any other type throw ClassCastException here, before a helper runs.
        Entry entry = (Entry) obj;
        NoteEntry noteEntry = (NoteEntry) obj2;
        switch (this.variant) {
            case 0:
                return ReportHelperFunctions.addEntryWithNote(this.entries, this.notes, entry, noteEntry);
            default:
                return ZDChartMapper.collectEntryAndNote(this.entries, this.notes, entry, noteEntry);
        }
    }
}
