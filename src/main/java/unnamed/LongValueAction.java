package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Holds a long until invoke runs. Mode 0 casts the target through LayoutSpec2 to ShaderBrush and
 * creates a shader for the long. Any other mode passes the long to the target as a Function1 and
 * returns Unit, so the target must match what its mode expects.
 */
public final class LongValueAction implements Function0 {
    public final int mode;
    public final Object target;
    public final long value;

    public LongValueAction(long j, int i, Object obj) {
        this.mode = i;
        this.target = obj;
        this.value = j;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return ((ShaderBrush) ((LayoutSpec2) this.target)).createShader(this.value);
            default:
                long j = this.value;
                ((Function1) this.target).invoke(j);
                return Unit.INSTANCE;
        }
    }
}
