/*
 * A two-argument Compose restart lambda that stores its values and, on invoke(composer, changed),
 * replays them into one of three composables chosen by type. Types 0 and 1 call the defaults
 * variant and the plain variant of the folder editor sheet, and any other value renders a list
 * item row. The field names fit the sheet variants; the row constructor puts values of other types
 * into the same fields, so each branch casts them back to what its target expects.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDFolderEditorSheetKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

/**
 * Composable wrappers for the folder editor sheet and a list item row, selected by type.
 */
public final class FolderEditorLambda2 implements Function2 {

    public final boolean isEnabled;
    public final Function0 onConfirm;
    public final Modifier2 modifier;
    public final Object content;
    public final boolean isVisible;
    public final boolean isSelected;
    public final int flags;
    public final int flagsExtra;
    public final int changed;
    public final int type;
    public final String title;
    public final String subtitle;
    public final Object items;
    public final Object selected;
    public final Object onSelect;
    public final Object onDismissRequest;

    /**
     * Row constructor, always type 2: items holds a String, selected a Function2, onSelect the
     * ListItemContent, onDismissRequest a nullable Boolean and content the ChartDataSet.
     */
    public FolderEditorLambda2(Modifier2 modifier2, String str, String str2, String str3, Function2 function1, ListItemContent listItemContent, boolean z, boolean z2, boolean z3, Boolean bool, ChartDataSet chartDataSet, Function0 function0, int i2, int i3, int i4) {
        this.type = 2;
        this.modifier = modifier2;
        this.title = str;
        this.subtitle = str2;
        this.items = str3;
        this.selected = function1;
        this.onSelect = listItemContent;
        this.isEnabled = z;
        this.isVisible = z2;
        this.isSelected = z3;
        this.onDismissRequest = bool;
        this.content = chartDataSet;
        this.onConfirm = function0;
        this.flags = i2;
        this.flagsExtra = i3;
        this.changed = i4;
    }

    /**
     * Sheet constructor, where i5 becomes type and only 0 or 1 reach a sheet branch; the three
     * other ints are handed back unchanged as flags, flagsExtra and changed.
     */
    public FolderEditorLambda2(boolean z, String str, String str2, List list, Long l2, Function1 function1, Function0 function0, Modifier2 modifier2, Function5 function5, boolean z2, boolean z3, Function0 function02, int i2, int i3, int i4, int i5) {
        this.type = i5;
        this.isEnabled = z;
        this.title = str;
        this.subtitle = str2;
        this.items = list;
        this.selected = l2;
        this.onSelect = function1;
        this.onConfirm = function0;
        this.modifier = modifier2;
        this.content = function5;
        this.isVisible = z2;
        this.isSelected = z3;
        this.onDismissRequest = function02;
        this.flags = i2;
        this.flagsExtra = i3;
        this.changed = i4;
    }

    @Override
	public final Object invoke(Object composer, Object changed) {
        switch (this.type) {
            case 0:
                Composer sheetComposer = (Composer) composer;
                // The changed mask arrives boxed as the second argument and is unboxed here, and
                // both sheet branches pass the same fifteen stored values in the same order.
                int sheetChanged = ((Integer) changed).intValue();
                return ZDFolderEditorSheetKt.showFolderEditorSheetWithDefaults(this.isEnabled, this.title, this.subtitle, (List) this.items, (Long) this.selected, (Function1) this.onSelect, this.onConfirm, this.modifier, (Function5) this.content, this.isVisible, this.isSelected, (Function0) this.onDismissRequest, this.flags, this.flagsExtra, this.changed, sheetComposer, sheetChanged);
            case 1:
                Composer editorComposer = (Composer) composer;
                int editorChanged = ((Integer) changed).intValue();
                return ZDFolderEditorSheetKt.showFolderEditorSheet(this.isEnabled, this.title, this.subtitle, (List) this.items, (Long) this.selected, (Function1) this.onSelect, this.onConfirm, this.modifier, (Function5) this.content, this.isVisible, this.isSelected, (Function0) this.onDismissRequest, this.flags, this.flagsExtra, this.changed, editorComposer, editorChanged);
            default:
                Composer composerImpl = (Composer) composer;
                // Unlike the sheet branches, this branch ignores the changed argument of invoke.
                // Bit 0 is ORed into flags before updateChangedFlags, flagsExtra goes through
                // updateChangedFlags without it, and changed is passed raw. Example: flags 6
                // becomes 7 before the call.
                ComposeListItemsKt.ListItemRow(this.modifier, this.title, this.subtitle, (String) this.items, (Function2) this.selected, (ListItemContent) this.onSelect, this.isEnabled, this.isVisible, this.isSelected, (Boolean) this.onDismissRequest, (ChartDataSet) this.content, this.onConfirm, composerImpl, UiUtils.updateChangedFlags(this.flags | 1), UiUtils.updateChangedFlags(this.flagsExtra), this.changed);
                return Unit.INSTANCE;
        }
    }
}
