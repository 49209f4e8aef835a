/*
 * A no-argument callback pairing a selection handler with a public access type; kind 0 selects the
 * type and any other kind confirms it.
 */
package unnamed;

import com.zoho.dashboards.shareview.views.AccessURLOptionType;
import com.zoho.dashboards.shareview.views.AccessWithURLScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PublicAccessLambda implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final AccessURLOptionType.PublicType type;

    /**
     * Kind is the last parameter; the handler and the type are passed unchanged to whichever
     * screen function runs.
     */
    public PublicAccessLambda(Function1 function1, AccessURLOptionType.PublicType publicType, int i) {
        this.kind = i;
        this.onSelect = function1;
        this.type = publicType;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            return AccessWithURLScreenKt.confirmPublicType(this.onSelect, this.type);
        }
        return AccessWithURLScreenKt.selectPublicType(this.onSelect, this.type);
    }
}
