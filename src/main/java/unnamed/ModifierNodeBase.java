package unnamed;

/**
 * Base class for result-producing modifier nodes.
 */
public abstract class ModifierNodeBase extends androidx.compose.ui.Modifier.Node implements ResultProducer {

    /**
     * Created once at class load and shared by every subclass instance.
     */
    public static final NodeUpdaters defaults = new NodeUpdaters(28);
}
