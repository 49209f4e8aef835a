/*
 * Reads from a captured list according to branch. Branch 0 returns element 2 as an Integer, so the
 * list needs at least three items; any other branch calls g() on element 0 cast to KType.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

public final class ListElementGetter implements Function0 {
    public final int branch;
    public final List args;

    public ListElementGetter(List list, int n) {
        this.branch = n;
        this.args = list;
    }

    @Override
    public final Object invoke() {
        int n = this.branch;
        List list = this.args;
        switch (n) {
            case 0: {
                Object object = list.get(2);
                // Throws NullPointerException when element 2 is null, before the cast is reached.
                object.getClass();
                return (Integer)object;
            }
            case 1: {
                return ((KType)list.get(0)).g();
            }
        }
        return ((KType)list.get(0)).g();
    }
}
