/*
 * Routes a String input to one of nine screen-level search handlers, or to a direct
 * handle-then-callback path, keyed by kind. Every case receives the same target and callback, so
 * one class serves as many different string callbacks.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.filter.ui.editor.FilterOptionListKt;
import com.zoho.dashboards.zdfeature.gallery.ui.ZDGalleryDestinationContentKt;
import com.zoho.dashboards.zdfeature.home.trash.ui.ZDTrashComponentsKt;
import com.zoho.dashboards.zdfeature.home.ui.ZDHomeComponentsKt;
import com.zoho.dashboards.zdfeature.home.ui.ZDItemSearchOverlayKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDDefaultWorkspaceScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareContactsScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareEditSharedDetailsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Single-parameter String callback; the kind selects which screen's handler
 * runs. The default kind hands the value to the target and then to the
 * callback.
 */
public final class StringActionLambda implements Function1 {
    public final ActionHandler target;
    public final Function1 callback;

    /**
     * Values 0 to 8 select a screen handler in switch order; any other value takes the default
     * path.
     */
    public final int kind;

    public StringActionLambda(ActionHandler target, Function1 callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object input) {
        Function1 callback = this.callback;
        ActionHandler target = this.target;
        // A non-String input fails this cast with ClassCastException, while null passes it.
        String value = (String) input;
        switch (kind) {
            case 0:
                // Screen cases return whatever their handler returns; only the default case always
                // returns Unit.
                return FilterOptionListKt.onSearchTextChanged(target, callback, value);
            case 1:
                return ZDDefaultWorkspaceScreenKt.onSearchQueryChanged(target, callback, value);
            case 2:
                return ZDGalleryDestinationContentKt.dashboardSearchQueryAction(target, callback, value);
            case 3:
                return ZDGalleryDestinationContentKt.searchQueryAction(target, callback, value);
            case 4:
                return ZDHomeComponentsKt.onSearchQueryChanged(target, callback, value);
            case 5:
                return ZDItemSearchOverlayKt.onSearchTextChanged(target, callback, value);
            case 6:
                return ZDShareContactsScreenKt.onSearchQueryChanged(target, callback, value);
            case 7:
                return ZDShareEditSharedDetailsScreenKt.onRosterSearchChanged(target, callback, value);
            case 8:
                return ZDTrashComponentsKt.onSearchQueryChanged(target, callback, value);
            default:
                // On null this throws NullPointerException before target or callback runs, so
                // neither ever receives null.
                value.getClass();
                // target.handle runs before callback.invoke; if handle throws, callback is not
                // called.
                target.handle(value);
                callback.invoke(value);
                return Unit.INSTANCE;
        }
    }
}
