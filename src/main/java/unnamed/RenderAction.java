/*
 * Function1 whose behaviour is picked by caseId when invoked. Most cases treat the argument as a
 * DrawScope, place every element of items at the origin or at computed offsets, and return Unit.
 * Cases 2, 4 and 7 hand the list and argument to dashboard or chart helpers and return their
 * result.
 */
package unnamed;

import com.zoho.charts.model.data.DataSet;
import com.zoho.dashboards.common.ReportHelperFunctions;
import com.zoho.dashboards.zdfeature.dashboard.ui.DashboardGridKt;
import com.zoho.dashboards.zdfeature.reports.chart.ZDChartMapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;

public final class RenderAction implements Function1 {
    /**
     * Values 0 to 7 pick a case; any other value runs the default, which places items like cases 0
     * and 1.
     */
    public final int caseId;
    public final ArrayList items;

    public RenderAction(ArrayList arrayList, int i) {
        this.caseId = i;
        this.items = arrayList;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.caseId;
        Unit unit = Unit.INSTANCE;
        ArrayList arrayList = this.items;
        switch (i) {
            case 0: {
                DrawScope drawScope = (DrawScope) obj;
                int size = arrayList.size();
                // The size is read once before the loop, so elements added during placement are
                // not visited.
                for (int i2 = 0; i2 < size; i2++) {
                    DrawScope.place(drawScope, (DrawStyle) arrayList.get(i2), 0, 0);
                }
                return unit;
            }
            case 1: {
                DrawScope drawScope = (DrawScope) obj;
                int size = arrayList.size();
                for (int i2 = 0; i2 < size; i2++) {
                    DrawScope.place(drawScope, (DrawStyle) arrayList.get(i2), 0, 0);
                }
                return unit;
            }
            case 2:
                return DashboardGridKt.placeGridItems(arrayList, (DrawScope) obj);
            case 3: {
                DrawScope drawScope2 = (DrawScope) obj;
                int size2 = arrayList.size();
                for (int i3 = 0; i3 < size2; i3++) {
                    MeasuredItem measuredItem = (MeasuredItem) arrayList.get(i3);
                    List list = measuredItem.placeables;
                    boolean z = measuredItem.relative;
                    // Integer.MIN_VALUE marks an item whose position() has not run; Checks.fail is
                    // called before its placeables are read.
                    if (measuredItem.positionedOffset == Integer.MIN_VALUE) {
                        Checks.fail("position() should be called first");
                    }
                    int length = list.size();
                    for (int i4 = 0; i4 < length; i4++) {
                        DrawStyle drawStyle = (DrawStyle) list.get(i4);
                        int[] iArr = measuredItem.placeableOffsets;
                        // placeableOffsets stores an x and y pair per placeable, so placeable k
                        // reads indices 2k and 2k+1.
                        int i5 = i4 * 2;
                        int x = iArr[i5];
                        // The pair is packed with x in the high 32 bits and y in the low 32,
                        // masked so a negative y keeps the x half intact. For example, x 10 and y
                        // 4 give (10L << 32) | 4 before OffsetMath.plus adds visualOffset.
                        long offset = OffsetMath.plus(iArr[i5 + 1] & 0xffffffffL | (long) x << 32, measuredItem.visualOffset);
                        // The item's relative flag chooses placeRelativeAt over placeAt for every
                        // placeable of that item.
                        if (z) {
                            DrawScope.placeRelativeAt(drawScope2, drawStyle, offset);
                        } else {
                            DrawScope.placeAt(drawScope2, drawStyle, offset);
                        }
                    }
                }
                return unit;
            }
            case 4:
                return ReportHelperFunctions.addDataSetToList(arrayList, (DataSet) obj);
            case 5: {
                DrawScope drawScope3 = (DrawScope) obj;
                int size3 = arrayList.size();
                for (int i6 = 0; i6 < size3; i6++) {
                    DrawScope.placeRelative(drawScope3, (DrawStyle) arrayList.get(i6), 0, 0);
                }
                return unit;
            }
            case 6: {
                DrawScope drawScope4 = (DrawScope) obj;
                int size4 = arrayList.size();
                for (int i7 = 0; i7 < size4; i7++) {
                    DrawScope.placeInLayer(drawScope4, (DrawStyle) arrayList.get(i7), 0, 0);
                }
                return unit;
            }
            case 7:
                return ZDChartMapper.collectDataSet(arrayList, (DataSet) obj);
            default: {
                DrawScope drawScope5 = (DrawScope) obj;
                // getClass() forces a NullPointerException on a null scope before iterating.
                drawScope5.getClass();
                Iterator iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    DrawScope.place(drawScope5, (DrawStyle) iterator.next(), 0, 0);
                }
                return unit;
            }
        }
    }
}
