/*
 * Captures the arguments of a selection layout and forwards them to one of two composable
 * functions when invoked with a Composer and an integer change mask. kind chooses the target: 0
 * renders SelectionRow and any other value renders SelectionColumn. Every captured field is passed
 * on unchanged and in the same order, so one class serves both layouts.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AskZiaLayoutFunction implements Function2 {
    /**
     * Read only inside invoke; only 0 maps to the row, so any other value, including a negative
     * one, produces the column.
     */
    public final int kind;
    public final List items;
    public final List selected;
    public final Function1 onPrimary;
    public final Function1 onSecondary;
    public final Modifier modifier;
    public final float weight;
    public final int spacing;
    public final int padding;

    /**
     * The last constructor argument becomes kind even though it is stored first; the other
     * arguments map to fields in parameter order.
     */
    public AskZiaLayoutFunction(List list, List list2, Function1 function1, Function1 function12, Modifier modifier, float f, int i, int i2, int i3) {
        this.kind = i3;
        this.items = list;
        this.selected = list2;
        this.onPrimary = function1;
        this.onSecondary = function12;
        this.modifier = modifier;
        this.weight = f;
        this.spacing = i;
        this.padding = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        return switch (i) {
            // obj and obj2 are cast to Composer and Integer, so arguments of any other type fail
            // here with a ClassCastException.
            case 0 -> ZDAskZiaScreenKt.SelectionRow(this.items, this.selected, this.onPrimary, this.onSecondary, this.modifier, this.weight, this.spacing, this.padding, (Composer) obj, (Integer) obj2);
            default -> ZDAskZiaScreenKt.SelectionColumn(this.items, this.selected, this.onPrimary, this.onSecondary, this.modifier, this.weight, this.spacing, this.padding, (Composer) obj, (Integer) obj2);
        };
    }
}
