package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.constraintlayout.compose.DesignInfoProvider;
import androidx.constraintlayout.compose.ToolingUtilsKt;

/**
 * The semantics block of a constraint layout: it publishes the layout's measurer as the design
 * info provider of the node. A null measurer leaves the node without one.
 */
public abstract class ConstraintLayoutApplier {
    public static final void apply(SemanticsPropertyReceiver receiver, DesignInfoProvider measurer) {
        if (measurer != null) {
            ToolingUtilsKt.setDesignInfoProvider(receiver, measurer);
        }
    }

    public static final void applyTo(SemanticsPropertyReceiver receiver, DesignInfoProvider measurer) {
        apply(receiver, measurer);
    }
}
