/*
 * Function with two behaviours chosen by selector. Selector 0 takes a Function0 and builds a
 * magnifier modifier whose second callback is another instance of this class with selector 1.
 * Selector 1 takes an Offset, converts its x and y with dpToPxRounded, and stores them packed into
 * one long in the shared size state.
 */
package unnamed;

import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

public final class MagnifierCallback implements Function1 {

    public final DensityScale density;

    public final MutableState size;

    public final int selector;

    public MagnifierCallback(DensityScale densityScale, MutableState mutableState3, int selector) {
        this.selector = selector;
        this.density = densityScale;
        this.size = mutableState3;
    }

    @Override
    public final Object invoke(Object argument) {
        int selector = this.selector;
        MutableState mutableState3 = this.size;
        DensityScale densityScale = this.density;
        switch (selector) {
            case 0:
                Function0 function = (Function0) argument;
                ResultCallback2 resultCallback = new ResultCallback2(function, 19);
                MagnifierCallback magnifierCallback = new MagnifierCallback(densityScale, mutableState3, 1);
                Object magnifier;
                if (MagnifierSupport.isSupported()) {
                    // API level 28 gets the LEGACY factory, and every later level gets the MODERN
                    // one.
                    MagnifierFactory magnifierFactory = Build.VERSION.SDK_INT == 28 ? MagnifierFactory.LEGACY : MagnifierFactory.MODERN;
                    // isSupported is checked a second time here; if it is false, the result is the
                    // EMPTY no-op modifier.
                    magnifier = MagnifierSupport.isSupported() ? new MagnifierModifier(resultCallback, magnifierCallback, magnifierFactory) : NoOpModifier.EMPTY;
                } else {
                    // On unsupported levels fail is called, and if it returns, the result is null.
                    CoroutineUtil.fail("Magnifier is only supported on API level 28 and higher.");
                    magnifier = null;
                }
                return magnifier;
            default:
                Offset offset = (Offset) argument;
                int width = densityScale.dpToPxRounded(Offset.getX(offset.packedValue));
                // Width goes in the high 32 bits and height in the low 32 bits. The 0xffffffffL
                // mask stops a negative height from filling the upper half with sign bits. For
                // example, width 100 and height 50 give 0x0000006400000032.
                long packed = densityScale.dpToPxRounded(Offset.getY(offset.packedValue)) & 0xffffffffL | (long) width << 32;
                mutableState3.setValue(new PackedSize(packed));
                return Unit.INSTANCE;
        }
    }
}
