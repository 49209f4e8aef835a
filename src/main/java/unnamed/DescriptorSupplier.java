/*
 * Function0 whose mode picks one of three actions. Mode 0 builds count descriptors named
 * prefix.name. Mode 1 calls invokeItemCallback with the list, the callback and count. Any other
 * mode passes the report reference and count to a Function2 and returns Unit.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreenKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DescriptorSupplier implements Function0 {
    public final int mode;
    public final Object argument;
    public final Object function;
    public final int count;

    /**
     * This constructor always sets mode 0, storing a name prefix and a name buffer.
     */
    public DescriptorSupplier(int i, String str, ReversedBuffer reversedBuffer) {
        this.mode = 0;
        this.count = i;
        this.function = str;
        this.argument = reversedBuffer;
    }

    public DescriptorSupplier(int i, int i2, Object obj, Function function) {
        this.mode = i2;
        this.function = function;
        this.argument = obj;
        this.count = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        int i2 = this.count;
        Object obj = this.argument;
        switch (i) {
            case 0:
                String str = (String) this.function;
                ReversedBuffer reversedBuffer = (ReversedBuffer) obj;
                SerialDescriptor[] descriptors = new SerialDescriptor[i2];
                // The names array must hold at least count entries. Example: prefix "a", names
                // ["x","y"] and count 2 give descriptors "a.x" and "a.y".
                for (int i3 = 0; i3 < i2; i3++) {
                    descriptors[i3] = DragUtils.buildDescriptor(str + "." + reversedBuffer.names[i3], UnitType.unitPt, new SerialDescriptor[0]);
                }
                return descriptors;
            case 1:
                return ZDAskZiaScreenKt.invokeItemCallback((List) obj, (Function1) this.function, i2);
            default:
                ((Function2) this.function).invoke((ReportRef) obj, Integer.valueOf(i2));
                return Unit.INSTANCE;
        }
    }
}
