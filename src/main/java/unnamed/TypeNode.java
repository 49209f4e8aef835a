/*
 * Chain node pairing a KotlinType with a link to the next node, so a sequence of types is walked
 * through next.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class TypeNode {
    public final KotlinType type;
    public final TypeNode next;

    public TypeNode(KotlinType type, TypeNode next) {
        this.type = type;
        this.next = next;
    }
}
