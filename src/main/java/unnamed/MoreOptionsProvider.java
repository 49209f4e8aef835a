/*
 * Function0 that, when invoked, calls one of two MoreOptionUtils.Companion methods with the stored
 * context, model and grouped flag and returns that call's result. Kind 0 calls showOptions and any
 * other kind calls showAlternateOptions.
 */
package unnamed;

import android.content.Context;

import com.zoho.dashboards.common.ListDataModal;
import com.zoho.dashboards.components.zdGlobalMore.MoreOptionUtils;

import kotlin.jvm.functions.Function0;

public final class MoreOptionsProvider implements Function0 {
    public final int kind;
    public final Context context;
    public final boolean grouped;
    public final ListDataModal model;

    /**
     * The parameter order differs from the field order: model comes before grouped, and kind comes
     * last.
     */
    public MoreOptionsProvider(Context context, ListDataModal model, boolean grouped, int kind) {
        this.kind = kind;
        this.context = context;
        this.model = model;
        this.grouped = grouped;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MoreOptionUtils.Companion.showOptions(this.context, this.model, this.grouped);
            default:
                return MoreOptionUtils.Companion.showAlternateOptions(this.context, this.model, this.grouped);
        }
    }
}
