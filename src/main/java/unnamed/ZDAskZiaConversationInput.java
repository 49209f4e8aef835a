/*
 * Immutable holder for a list of values, serialized through the ApiInputSerializer2 named in its
 * class annotation, with a shared ItemDataCompanion.
 */
package unnamed;

import java.util.List;

@gs6(with = ApiInputSerializer2.class)
public final class ZDAskZiaConversationInput {

    public static final ItemDataCompanion Companion = new ItemDataCompanion();
    public final List values;

    public ZDAskZiaConversationInput(List list) {
        this.values = list;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hash follow List.equals and List.hashCode, so element order matters; a null
        // list makes hashCode throw.
        if (this != obj) {
            return (obj instanceof ZDAskZiaConversationInput) && this.values.equals(((ZDAskZiaConversationInput) obj).values);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.concatList("ZDAskZiaConversationInputModal(values=", ")", this.values);
    }
}
