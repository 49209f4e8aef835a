package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A setter of one property of a layout node (measure policy, composition locals, key hash,
 * modifier), one of those that ComposeUiNode's companion hands out. NodeUpdater.set applies it to
 * the node being composed. The node is typed Object because Kotlin code cannot name ComposeUiNode.
 */
public interface NodeSetter<T> extends Function2<Object, T, Unit> {
}
