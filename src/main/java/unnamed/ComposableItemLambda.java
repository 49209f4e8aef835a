package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.lazy.LazyItemScope;

/**
 * One Function4 for two item bodies. which 0 draws a ColorItem from items; any other value draws a
 * string entry with an optional number prefix. The second argument is the item index.
 */
public final class ComposableItemLambda implements Function4 {
    public final int which;
    public final List items;
    public final Object captured;

    public ComposableItemLambda(int which, Object captured, List items) {
        this.which = which;
        this.items = items;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int n = this.which;
        Unit unit = Unit.INSTANCE;
        Object obj5 = this.captured;
        List items = this.items;
        int i3 = 16;
        int i2 = 2;
        switch (n) {
            case 0: {
                LazyItemScope it = (LazyItemScope) obj;
                int iIntValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int iIntValue2 = ((Number) obj4).intValue();
                AskZiaState askZiaState = (AskZiaState) obj5;
                int changedFlags;
                // Bits 1–2 describe the first argument. When the caller left them 0, they are
                // filled with 4 or 2 from the composer, and bits 4–5 get 32 or 16 for the index
                // the same way.
                if ((iIntValue2 & 6) == 0) {
                    changedFlags = iIntValue2 | (((Composer) composer).g(it) ? 4 : i2);
                } else {
                    changedFlags = iIntValue2;
                }
                if ((iIntValue2 & 48) == 0) {
                    changedFlags |= ((Composer) composer).e(iIntValue) ? 32 : i3;
                }
                // Skips only when the masked bits equal 146: bit 0 is clear and both argument
                // slots hold 2 and 16, the codes Compose uses for an unchanged argument.
                boolean shouldRun = (changedFlags & 147) != 146;
                int forceFlag = changedFlags & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.S(forceFlag, shouldRun)) {
                    final ColorItem colorItem = (ColorItem) items.get(iIntValue);
                    composerImpl.b0(-249256948);
                    boolean zChanged = composerImpl.i(askZiaState);
                    Object objRememberedValue = composerImpl.P();
                    // The StateCallback is kept in the composer slot, so the same Function1
                    // reaches renderColorItem until this condition rebuilds it.
                    if (zChanged || objRememberedValue == g81.a) {
                        objRememberedValue = new StateCallback(askZiaState, 4);
                        composerImpl.l0(objRememberedValue);
                    }
                    ColorUtils.renderColorItem(colorItem, (Function1) objRememberedValue, composerImpl, 0);
                    composerImpl.r(false);
                } else {
                    composerImpl.V();
                }
                return unit;
            }

            default: {
                LazyItemScope it2 = (LazyItemScope) obj;
                int iIntValue3 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int iIntValue4 = ((Number) obj4).intValue();
                int changedFlags2;
                if ((iIntValue4 & 6) == 0) {
                    changedFlags2 = iIntValue4 | (((Composer) composer2).g(it2) ? 4 : i2);
                } else {
                    changedFlags2 = iIntValue4;
                }
                if ((iIntValue4 & 48) == 0) {
                    changedFlags2 |= ((Composer) composer2).e(iIntValue3) ? 32 : i3;
                }
                boolean shouldRun2 = (changedFlags2 & 147) != 146;
                int forceFlag2 = changedFlags2 & 1;
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.S(forceFlag2, shouldRun2)) {
                    final String str = (String) items.get(iIntValue3);
                    composerImpl2.b0(1875693116);
                    qg6 measurePolicy = pg6.a(g10.a, jd2.v, composerImpl2, 0);
                    int i5 = Long.hashCode(composerImpl2.T);
                    hq5 currentLocals = composerImpl2.m();
                    lw4 modifier = un3.G(composerImpl2, iw4.a);
                    b81.d.getClass();
                    composerImpl2.f0();
                    if (composerImpl2.S) {
                        composerImpl2.l(i64.e0);
                    } else {
                        composerImpl2.o0();
                    }
                    ec3.W(composerImpl2, measurePolicy, vm1.w);
                    ec3.W(composerImpl2, currentLocals, vm1.v);
                    ec3.W(composerImpl2, i5, vm1.z);
                    ec3.S(composerImpl2);
                    ec3.W(composerImpl2, modifier, vm1.t);
                    // Ordered lists get a "n. " prefix before the item text
                    if (((TooltipData) obj5).order == ItemOrder.ordered) {
                        composerImpl2.b0(1550286329);
                        // The prefix is the index plus one, so the first entry reads "1. ".
                        mlb.b(iIntValue3 + 1 + ". ", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ux9.a.g(b63.A(14), fz0.d), composerImpl2, 0, 0, 65534);
                    } else {
                        composerImpl2.b0(1546461642);
                    }
                    composerImpl2.r(false);
                    mlb.b(str, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, ux9.a.g(b63.A(14), fz0.d),
                            composerImpl2, 0, 0, 65534);
                    composerImpl2.r(true);
                    composerImpl2.r(false);
                } else {
                    composerImpl2.V();
                }
                return unit;
            }
        }
    }
}
