/*
 * Holds the arguments of one of two composable calls and replays the call as a two-argument
 * function of a Composer and an int. The constructor used decides switchId: the action constructor
 * sets 0 and stores a list, two booleans and ten callbacks, and the input-field constructor sets 1
 * and stores the field's modifier, state, texts, callbacks, style and colors. invoke reads the
 * shared slots back with the casts of the selected branch, so a constructor's slot assignments and
 * the casts in its case must change together.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.home.ui.ZDHomeDialogsKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compose content lambda; {@code switchId} selects the home dialog or the single-line input field.
 */
public final class DialogContentLambda implements Function2 {
    public final int switchId;
    public final Object arg1;
    public final Object arg2;
    /**
     * arg3 and arg9 are typed Function rather than Object; both constructors store callbacks
     * there.
     */
    public final Function arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    public final Object arg7;
    public final Object arg8;
    public final Function arg9;
    public final Object arg10;
    public final Object arg11;
    /**
     * Three ints passed after the captured values; case 1 spreads the first two before passing
     * them.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    /**
     * For id 0 the two booleans are the leading flag and isOpened; for id 1 they are
     * requestFocusOnCreation and isMultiline.
     */
    public final boolean flag;
    public final boolean flag1;

    /**
     * Id 0: the list goes to arg1, and each callback takes the next slot from arg2 to arg11 in
     * declaration order.
     */
    public DialogContentLambda(boolean flag, List items, boolean isOpened, Function0 onEdit, Function0 onInfo, Function0 onMove, Function0 onTrash, Function0 onDelete, Function0 onFavorite, Function0 onShare, Function0 onRename, Function0 onCopy, Function0 onDownload, int changed, int changed1, int changed2) {
        this.flag = flag;
        this.arg1 = items;
        this.flag1 = isOpened;
        this.arg2 = onEdit;
        this.arg3 = onInfo;
        this.arg4 = onMove;
        this.arg5 = onTrash;
        this.arg6 = onDelete;
        this.arg7 = onFavorite;
        this.arg8 = onShare;
        this.arg9 = onRename;
        this.arg10 = onCopy;
        this.arg11 = onDownload;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.switchId = 0x0;
    }

    /**
     * Id 1: the slots follow declaration order, except that the two booleans go to flag and flag1
     * and onActiveToggle moves up to arg7.
     */
    public DialogContentLambda(Modifier2 modifier, TextFieldState value, Function1 onValueChange, String label,
                        String placeholder, String activeValue, boolean requestFocusOnCreation, boolean isMultiline, Converter2 onActiveToggle,
                        FieldStateProvider stateProvider, Function2 trailingContent, InputTextStyle textStyle, ZDInputFieldColors colors, int changed, int changed1, int changed2) {
        this.arg1 = modifier;
        this.arg2 = value;
        this.arg3 = onValueChange;
        this.arg4 = label;
        this.arg5 = placeholder;
        this.arg6 = activeValue;
        this.arg7 = onActiveToggle;
        this.arg8 = stateProvider;
        this.arg9 = trailingContent;
        this.arg10 = textStyle;
        this.arg11 = colors;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.flag = requestFocusOnCreation;
        this.flag1 = isMultiline;
        this.switchId = 0x1;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Stays null for any switchId other than 0 and 1; neither constructor sets such an id.
        Object result = null;
        switch (this.switchId) {
            case 0:
                // Returns whatever ZDHomeActionsDialog returns, with the Integer argument unboxed
                // last.
                result = ZDHomeDialogsKt.ZDHomeActionsDialog(this.flag, (List) this.arg1, this.flag1, (Function0) this.arg2, (Function0) this.arg3, (Function0) this.arg4,
                        (Function0) this.arg5, (Function0) this.arg6, (Function0) this.arg7, (Function0) this.arg8, (Function0) this.arg9,
                        (Function0) this.arg10, (Function0) this.arg11, this.changed, this.changed1, this.changed2, (Composer) p1,
                        ((Integer) p2).intValue());
                break;
            case 1:
                ((Integer) p2).intValue();
                result = (Composer) p1;
                // Bit 0 of changed is set before spreading, changed1 is spread as it is, and
                // changed2 passes unchanged; a stored changed of 0, for example, is passed as
                // UiUtils.spreadBits(1).
                int changed = UiUtils.spreadBits(this.changed | 0x1);
                int changed1 = UiUtils.spreadBits(this.changed1);
                ComposeUtilsKt.SingleLineInputField((Modifier2) this.arg1, (TextFieldState) this.arg2, (Function1) this.arg3,
                        (String) this.arg4, (String) this.arg5, (String) this.arg6, this.flag, this.flag1,
                        (Converter2) this.arg7, (FieldStateProvider) this.arg8, (Function2) this.arg9,
                        (InputTextStyle) this.arg10, (ZDInputFieldColors) this.arg11, (Composer) result, changed, changed1,
                        this.changed2);
                // The value of the call is not used; id 1 always yields Unit.
                result = Unit.INSTANCE;
                break;
        }

        return result;
    }
}
