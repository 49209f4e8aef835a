/*
 * A filter state holding selected option ids with value semantics. Two instances are equal when
 * their lists are equal element by element in order, and hashCode comes from the list, so equal
 * selections hash alike.
 */
package unnamed;

import java.util.List;

public final class VariableSelection
extends FilterState2 {
    public final List selectedOptionIds;

    public VariableSelection(List list) {
        this.selectedOptionIds = list;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof VariableSelection && this.selectedOptionIds.equals(((VariableSelection)object).selectedOptionIds)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.selectedOptionIds.hashCode();
    }

    public final String toString() {
        return StringBuilderUtils.concatList("VariableSelection(selectedOptionIds=", ")", this.selectedOptionIds);
    }
}
