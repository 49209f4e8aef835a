/*
 * Immutable filter entry holding an id, a label and a variable reference id. Equality is by value
 * over all three strings.
 */
package unnamed;

public final class VariableSelection2 extends FilterBase {

    public final String filterId;
    public final String label;
    public final String variableReferenceId;

    public VariableSelection2(String str, String str2, String str3) {
        this.filterId = str;
        this.label = str2;
        this.variableReferenceId = str3;
    }

    @Override
    public final String getFilterId() {
        return this.filterId;
    }

    @Override
    public final String getLabel() {
        return this.label;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof VariableSelection2) {
            VariableSelection2 variableSelection = (VariableSelection2) obj;

            // All three fields are dereferenced directly, so a null field on this instance throws
            // NullPointerException here, as it also does in hashCode.
            return this.filterId.equals(variableSelection.filterId) && this.label.equals(variableSelection.label) && this.variableReferenceId.equals(variableSelection.variableReferenceId);
        }

        return false;
    }

    public final int hashCode() {
        // The constant 200 matches the pageSize that toString prints, but it is not a field. It
        // adds the same amount to every hash and never affects equality.
        return Integer.hashCode(200) + TextUtils2.hashStringMixed(TextUtils2.hashStringMixed(this.filterId.hashCode() * 31, 31, this.label), 31, this.variableReferenceId);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringConcat.start("VariableSelection(filterId=", this.filterId, ", label=", this.label, ", variableReferenceId=");

        return StringConcat.finish(builder, this.variableReferenceId, ", pageSize=200)");
    }
}
