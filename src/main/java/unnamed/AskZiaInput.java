/*
 * Immutable wrapper around a list of values, serialized through ApiInputSerializer. Equality and
 * the hash come only from the list, so two instances that hold equal lists are equal.
 */
package unnamed;

import java.util.List;

@kotlinx.serialization.Serializable(with = ApiInputSerializer.class)
public final class AskZiaInput {
    public static final AskZiaInputCompanion Companion = new AskZiaInputCompanion();
    public final List values;

    public AskZiaInput(List list) {
        this.values = list;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Unless both references are the same object, the other object must be an AskZiaInput
            // whose list is equal.
            return (obj instanceof AskZiaInput) && this.values.equals(((AskZiaInput) obj).values);
        }
        return true;
    }

    public final int hashCode() {
        return this.values.hashCode();
    }

    public final String toString() {
        return StringBuilderUtils.concatList("ZDAskZiaConversationInputModal(values=", ")", this.values);
    }
}
