/*
 * Holds the arguments of a composable call so that the call can be passed around as a two-argument
 * function and run later. When invoked, it casts the first argument to a Composer and unboxes the
 * second as an int. It then forwards those two, after the stored modifier, text, value, flag and
 * changed values, to one of four functions chosen by type. Every field is final, so an instance
 * never changes once built.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.comments.views.commentitem.CommentListItemKt;
import com.zoho.dashboards.components.ZDSectionHeaderKt;
import com.zoho.dashboards.shareview.views.PublishConfigurationsKt;

import kotlin.jvm.functions.Function2;

public final class ComposableAdapter implements Function2 {
    /**
     * Selects the target function: 0, 1 and 2 pick the first three branches, and any other value,
     * negative ones included, falls to the default branch.
     */
    public final int type;
    public final Modifier2 modifier;
    public final String text;
    public final int value;
    public final boolean flag;
    public final int changed;

    public ComposableAdapter(Modifier2 modifier, String text, int value, boolean flag, int changed, int type) {
        this.type = type;
        this.modifier = modifier;
        this.text = text;
        this.value = value;
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return CommentListItemKt.renderUserDisplayNameRow(this.modifier, this.text, this.value, this.flag, this.changed, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return CommentListItemKt.renderUserNameLabel(this.modifier, this.text, this.value, this.flag, this.changed, composer2, intValue2);
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return PublishConfigurationsKt.showUserHint(this.modifier, this.text, this.value, this.flag, this.changed, composer3, intValue3);
            default:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return ZDSectionHeaderKt.recomposeSectionHeader(this.modifier, this.text, this.value, this.flag, this.changed, composer4, intValue4);
        }
    }

    /**
     * Sets the same fields as the first constructor and differs only in the order of the value and
     * flag parameters, so either overload builds an identical instance.
     */
    public ComposableAdapter(Modifier2 modifier, String text, boolean flag, int value, int changed, int type) {
        this.type = type;
        this.modifier = modifier;
        this.text = text;
        this.flag = flag;
        this.value = value;
        this.changed = changed;
    }
}
