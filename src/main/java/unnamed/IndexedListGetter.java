/*
 * Looks up an element of a held list by an index that can be any Number. With caseId 0 it returns
 * the element as an Integer. Every other caseId fetches the element and returns null, so only the
 * lookup and its bounds check take effect.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedListGetter implements Function1 {
    public final List items;
    public final int caseId;

    /**
     * owner is not stored, and caseId is fixed at 0.
     */
    public IndexedListGetter(ZDListOwner owner, List items) {
        this.caseId = 0;
        this.items = items;
    }

    public IndexedListGetter(List items, int caseId) {
        this.caseId = caseId;
        this.items = items;
    }

    @Override
    public final Object invoke(Object indexArg) {
        int i = caseId;
        // intValue truncates non-integral numbers, so 2.7 becomes 2. An argument that is not a
        // Number throws ClassCastException.
        int index = ((Number) indexArg).intValue();
        List list = this.items;
        switch (i) {
            case 0:
                // Throws ClassCastException if the element is not an Integer. A null element makes
                // intValue() throw NullPointerException.
                Integer value = (Integer) list.get(index);
                value.intValue();
                return value;
            case 1:
                // The fetched element is discarded, but get still throws for an out-of-range
                // index.
                list.get(index);
                return null;
            case 2:
                list.get(index);
                return null;
            case 3:
                list.get(index);
                return null;
            case 4:
                list.get(index);
                return null;
            case 5:
                list.get(index);
                return null;
            case 6:
                list.get(index);
                return null;
            case 7:
                list.get(index);
                return null;
            case 8:
                list.get(index);
                return null;
            case 9:
                list.get(index);
                return null;
            case 10:
                list.get(index);
                return null;
            case 11:
                list.get(index);
                return null;
            case 12:
                list.get(index);
                return null;
            default:
                // Negative caseIds and caseIds above 12 end up here.
                list.get(index);
                return null;
        }
    }
}
