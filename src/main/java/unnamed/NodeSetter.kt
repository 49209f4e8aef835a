package unnamed

import androidx.compose.ui.node.ComposeUiNode

/**
 * A setter of one ComposeUiNode property (measure policy, composition locals, key hash, modifier),
 * as ComposeUiNode's companion hands them out. NodeUpdater.set applies it to the current node.
 */
interface NodeSetter<T> : (ComposeUiNode, T) -> Unit
