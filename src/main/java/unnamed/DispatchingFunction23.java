/*
 * Function2 that stands for three composable calls, chosen by the kind each constructor fixes: 0
 * for StringResourcesKt.content, 1 for ZDCreateUnderScreenKt.createUnderScreen, 2 for
 * ColorUtils.infoEntryRow. Constructors place their arguments in shared untyped slots (subject,
 * id, primary, secondary), and invoke casts them back, so each slot's type depends on kind. invoke
 * receives a Composer and an Integer. Kinds 0 and 2 pass UiUtils.spreadBits(flags | 1) to the
 * callee, while kind 1 passes flags and the Integer through unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDCreateUnderScreenKt;
import com.zoho.dashboards.zdfeature.home.workspace.viewmodel.ZDCreateUnderViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchingFunction23 implements Function2 {
    public final int kind;
    public final int flags;
    public final Object subject;
    public final Object id;
    public final Object primary;
    public final Object secondary;
    public final long tertiary;

    /**
     * Kind 0 layout: id holds the Function0, subject the ModifierConfig, secondary the
     * AnimatableState and primary the ComposableLambda2.
     */
    public DispatchingFunction23(Function0 function0, long tertiary, ModifierConfig modifierConfig, AnimatableState animatableState, ComposableLambda2 composableLambda2, int flags) {
        this.kind = 0;
        this.id = function0;
        this.tertiary = tertiary;
        this.subject = modifierConfig;
        this.secondary = animatableState;
        this.primary = composableLambda2;
        this.flags = flags;
    }

    /**
     * Kind 1 layout: subject holds the view model, secondary the boxed selectedId, primary the
     * Long callback and id the Function0.
     */
    public DispatchingFunction23(ZDCreateUnderViewModel zDCreateUnderViewModel, long tertiary, Long selectedId, Function1<? super Long, Unit> function1, Function0<Unit> function0, int flags) {
        this.kind = 1;
        this.subject = zDCreateUnderViewModel;
        this.tertiary = tertiary;
        this.secondary = selectedId;
        this.primary = function1;
        this.id = function0;
        this.flags = flags;
    }

    /**
     * Kind 2 layout: id holds the entry, subject and secondary the two TextStyles, and primary the
     * Modifier2.
     */
    public DispatchingFunction23(ZDInfoEntry zDInfoEntry, TextStyle textStyle, TextStyle textStyle2, long tertiary, Modifier2 modifier2, int flags) {
        this.kind = 2;
        this.id = zDInfoEntry;
        this.tertiary = tertiary;
        this.subject = textStyle;
        this.secondary = textStyle2;
        this.primary = modifier2;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is forced on before spreading; for example, flags 6 becomes 7 before
                // UiUtils.spreadBits runs.
                int iSpreadBits = UiUtils.spreadBits(this.flags | 1);
                StringResourcesKt.content((Function0) this.id, this.tertiary, (ModifierConfig) this.subject, (AnimatableState) this.secondary, (ComposableLambda2) this.primary, composer, iSpreadBits);
                return Unit.INSTANCE;
            case 1:
                return ZDCreateUnderScreenKt.createUnderScreen((ZDCreateUnderViewModel) this.subject, this.tertiary, (Long) this.secondary, (Function1) this.primary, (Function0) this.id, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iSpreadBits2 = UiUtils.spreadBits(this.flags | 1);
                ColorUtils.infoEntryRow((ZDInfoEntry) this.id, (TextStyle) this.subject, (TextStyle) this.secondary, this.tertiary, (Modifier2) this.primary, composer2, iSpreadBits2);
                return Unit.INSTANCE;
        }
    }
}
