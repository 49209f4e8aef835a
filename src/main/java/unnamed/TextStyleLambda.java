/*
 * Compose content lambda taking a ColumnScope, a Composer and an int. It shows the item's
 * description through ChartRenderer2.PanelWithDividers, styled with styleConfig.contentStyle.
 * variant selects a switch branch, but every branch, 0 to 3 and the default, makes the same call,
 * so its value does not change the result.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TextStyleLambda implements Function3 {
    public final int variant;
    public final ListItemData item;
    public final StyleConfig styleConfig;

    /**
     * Arguments come in the order item, styleConfig, variant, while the fields declare variant
     * first.
     */
    public TextStyleLambda(ListItemData listItemData, StyleConfig styleConfig, int i) {
        this.variant = i;
        this.item = listItemData;
        this.styleConfig = styleConfig;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                final ColumnScope columnScope = (ColumnScope) obj;
                Composer composerObj = (Composer) obj2;
                int conditionVal = ((Number) obj3).intValue();
                columnScope.getClass();
                String title = this.item.description;
                // A null description is passed as the empty string; every other argument except
                // the style and composer is a constant, the same in each branch.
                ChartRenderer2.PanelWithDividers(title == null ? "" : title, null, 0L, 0L, 0L, null, null, 0L, 0, false, 1, 0, null, this.styleConfig.contentStyle, composerObj, 0, 0, 57342);
                return Unit.INSTANCE;
            case 1:
                final ColumnScope columnScope2 = (ColumnScope) obj;
                Composer composerObj2 = (Composer) obj2;
                int conditionVal2 = ((Number) obj3).intValue();
                columnScope2.getClass();
                String title2 = this.item.description;
                ChartRenderer2.PanelWithDividers(title2 == null ? "" : title2, null, 0L, 0L, 0L, null, null, 0L, 0, false, 1, 0, null, this.styleConfig.contentStyle, composerObj2, 0, 0, 57342);
                return Unit.INSTANCE;
            case 2:
                final ColumnScope columnScope3 = (ColumnScope) obj;
                Composer composerObj3 = (Composer) obj2;
                int conditionVal3 = ((Number) obj3).intValue();
                columnScope3.getClass();
                String title3 = this.item.description;
                ChartRenderer2.PanelWithDividers(title3 == null ? "" : title3, null, 0L, 0L, 0L, null, null, 0L, 0, false, 1, 0, null, this.styleConfig.contentStyle, composerObj3, 0, 0, 57342);
                return Unit.INSTANCE;
            case 3:
                final ColumnScope columnScope4 = (ColumnScope) obj;
                Composer composerObj4 = (Composer) obj2;
                int conditionVal4 = ((Number) obj3).intValue();
                columnScope4.getClass();
                String title4 = this.item.description;
                ChartRenderer2.PanelWithDividers(title4 == null ? "" : title4, null, 0L, 0L, 0L, null, null, 0L, 0, false, 1, 0, null, this.styleConfig.contentStyle, composerObj4, 0, 0, 57342);
                return Unit.INSTANCE;
            // The default branch covers every variant value other than 0 to 3, negatives included.
            default:
                final ColumnScope columnScope5 = (ColumnScope) obj;
                Composer composerObj5 = (Composer) obj2;
                int conditionVal5 = ((Number) obj3).intValue();
                columnScope5.getClass();
                String title5 = this.item.description;
                ChartRenderer2.PanelWithDividers(title5 == null ? "" : title5, null, 0L, 0L, 0L, null, null, 0L, 0, false, 1, 0, null, this.styleConfig.contentStyle, composerObj5, 0, 0, 57342);
                return Unit.INSTANCE;
        }
    }
}
