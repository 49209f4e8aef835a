package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/**
 * The factory that Composer.createNode calls to make the layout node of a Layout,
 * ComposeUiNode.Constructor of Compose UI. It is typed Function0 of Object because Kotlin code
 * cannot name ComposeUiNode. Callers name it in several ways; all are that factory.
 */
public final class NodeFactories {

    private NodeFactories() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Function0<Object> layoutNode = (Function0) ComposeUiNode.Companion.getConstructor();
    public static final Function0<Object> layoutNodeFactory = layoutNode;
    public static final Function0<Object> nodeFactory = layoutNode;
    public static final Function0<Object> constructor = layoutNode;
    public static final Function0<Object> nodeConstructor = layoutNode;
    public static final Function0<Object> LAYOUT_NODE = layoutNode;
}
