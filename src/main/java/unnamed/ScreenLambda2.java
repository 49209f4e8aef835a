package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDDestinationPickerContentKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsScreenKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.lazy.LazyListState;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Packs the arguments of one of two composables into a (Composer, Int) function. Each constructor
 * fixes mode and stores its values, reusing the generic Object slots for unrelated types. invoke
 * casts the slots back and forwards them in order to the destination picker content for mode 0 or
 * the settings screen content for mode 1. A slot's meaning depends on mode, so each branch's casts
 * fit only the constructor that set that mode.
 */
public final class ScreenLambda2 implements Function2 {
    public final int mode;
    /**
     * Holds a String in mode 0 and a ZDSettingsState in mode 1.
     */
    public final Object subject;
    public final int index;
    public final Function1 onValueChange;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    /**
     * In mode 0 these slots hold strings, a PickerItem, a Modifier2, a LazyListState and
     * PickerColors. In mode 1 they hold six StateFlows, a Function4 and a Function0.
     */
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;
    public final Object fourthValue;
    public final Object fifthValue;
    public final Object sixthValue;
    public final Object seventhValue;
    public final Function1 onToggle;
    public final Object eighthValue;
    public final Function1 onConfirm;
    public final Function1 onUpdate;
    public final int changed;
    public final int changed1;

    /**
     * Sets mode 0. The slots are not filled in name order: item goes to fifthValue, modifier to
     * sixthValue, the scroll state to seventhValue, colors to eighthValue and the last string to
     * fourthValue. The mode-0 branch of invoke reads them back from these same slots, so the two
     * places must change together.
     */
    public ScreenLambda2(String subject, PickerItem item, String firstValue, String secondValue, String thirdValue, Function1 onValueChange, Function1 onSelect, Function1 onToggle, Function1 onConfirm, Function1 onUpdate, Function0 onDismiss, Modifier2 modifier, LazyListState scrollState, PickerColors colors, String fourthValue, int index, int changed, int changed1) {
        this.mode = 0;
        this.subject = subject;
        this.fifthValue = item;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.onValueChange = onValueChange;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.onConfirm = onConfirm;
        this.onUpdate = onUpdate;
        this.onDismiss = onDismiss;
        this.sixthValue = modifier;
        this.seventhValue = scrollState;
        this.eighthValue = colors;
        this.fourthValue = fourthValue;
        this.index = index;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Sets mode 1 and stores the six state flows in the first through sixth slots in order, the
     * Function4 content in seventhValue and onBack in eighthValue. Here index comes second, unlike
     * the picker constructor, where it follows the strings and objects.
     */
    public ScreenLambda2(ZDSettingsState zDSettingsState, int index, Function1 onValueChange, Function1 onSelect, Function0 onDismiss, StateFlow firstValue, StateFlow secondValue, StateFlow thirdValue, StateFlow fourthValue, StateFlow fifthValue, StateFlow sixthValue, Function4 content, Function1 onToggle, Function0 onBack, Function1 onConfirm, Function1 onUpdate, int changed, int changed1) {
        this.mode = 1;
        this.subject = zDSettingsState;
        this.index = index;
        this.onValueChange = onValueChange;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
        this.seventhValue = content;
        this.onToggle = onToggle;
        this.eighthValue = onBack;
        this.onConfirm = onConfirm;
        this.onUpdate = onUpdate;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the two constructors set the final mode field, to 0 or 1, so the default branch
        // always serves mode 1.
        switch (this.mode) {
            case 0:
                {
                    String subject = (String) this.subject;
                    // Reads item from fifthValue, where the mode-0 constructor stored it; reading
                    // firstValue instead would fail the cast with ClassCastException.
                    PickerItem item = (PickerItem) this.fifthValue;
                    String first = (String) this.firstValue;
                    String second = (String) this.secondValue;
                    String third = (String) this.thirdValue;
                    Modifier2 modifier = (Modifier2) this.sixthValue;
                    LazyListState scrollState = (LazyListState) this.seventhValue;
                    PickerColors colors = (PickerColors) this.eighthValue;
                    String fourth = (String) this.fourthValue;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // onValueChange, onSelect, onToggle, onConfirm and onUpdate are all Function1,
                    // so swapping any two of them would compile but call the wrong handler.
                    return ZDDestinationPickerContentKt.destinationPickerContent(subject, item, first, second, third, this.onValueChange, this.onSelect, this.onToggle, this.onConfirm, this.onUpdate, this.onDismiss, modifier, scrollState, colors, fourth, this.index, this.changed, this.changed1, composer, intValue);
                }
            default:
                {
                    ZDSettingsState state = (ZDSettingsState) this.subject;
                    StateFlow first = (StateFlow) this.firstValue;
                    StateFlow second = (StateFlow) this.secondValue;
                    StateFlow third = (StateFlow) this.thirdValue;
                    StateFlow fourth = (StateFlow) this.fourthValue;
                    StateFlow fifth = (StateFlow) this.fifthValue;
                    StateFlow sixth = (StateFlow) this.sixthValue;
                    // seventhValue and eighthValue hold the Function4 content and onBack only in
                    // this mode.
                    Function4 content = (Function4) this.seventhValue;
                    Function0 onBack = (Function0) this.eighthValue;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // Here onDismiss goes before the state flows and onToggle after content,
                    // following the settings constructor's parameter order rather than the field
                    // order.
                    return ZDSettingsScreenKt.settingsScreenContent(state, this.index, this.onValueChange, this.onSelect, this.onDismiss, first, second, third, fourth, fifth, sixth, content, this.onToggle, onBack, this.onConfirm, this.onUpdate, this.changed, this.changed1, composer, intValue);
                }
        }
    }
}
