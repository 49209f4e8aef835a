/*
 * Function that looks up members with a given name in a ComputedMemberScope's worker scope and
 * filters them through filterDescriptors. Mode 0 looks up functions and any other mode looks up
 * properties, both with an untracked lookup location.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class ScopeNameLookup implements Function1 {
    public final int mode;
    public final ComputedMemberScope owner;

    public ScopeNameLookup(ComputedMemberScope scope, int i3) {
        this.mode = i3;
        this.owner = scope;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Name name = (Name) obj;
                // A null name goes to reportNull with index 8 here and 4 in the property branch;
                // if that returns, throw null raises NullPointerException.
                if (name != null) {
                    ComputedMemberScope scope = this.owner;
                    return scope.filterDescriptors(name, scope.workerScope().lookupFunctions(name, NoLookupLocation.FOR_NON_TRACKED_SCOPE));
                }
                ComputedMemberScope.reportNull(8);
                throw null;
            default:
                Name name2 = (Name) obj;
                if (name2 != null) {
                    ComputedMemberScope scope2 = this.owner;
                    return scope2.filterDescriptors(name2, scope2.workerScope().lookupProperties(name2, NoLookupLocation.FOR_NON_TRACKED_SCOPE));
                }
                ComputedMemberScope.reportNull(4);
                throw null;
        }
    }
}
