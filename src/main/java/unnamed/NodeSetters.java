/*
 * Exposes Compose UI's layout-node property setters as static NodeSetter fields that take the node
 * as Object. Each field comes from one library setter through the private `of` wrapper. Each extra
 * name is assigned the same instance as its primary field, so all the names of one property
 * compare identical and run the same setter. NodeUpdater.set applies them to the node being
 * composed.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The setters of a layout node that ComposeUiNode's companion hands out (SetMeasurePolicy,
 * SetResolvedCompositionLocals, SetCompositeKeyHash, SetModifier, SetDensity), as fields that Java
 * and Kotlin callers pass to NodeUpdater.set. Callers name each setter in several ways; every name
 * of one setter is the same library setter.
 */
public final class NodeSetters {

    /**
     * Private, so the class is never instantiated; only its static fields are used.
     */
    private NodeSetters() {
    }

    /**
     * Wraps a typed library setter: the returned lambda casts the node to ComposeUiNode and
     * forwards the value. Passing an object that is not a ComposeUiNode fails with a
     * ClassCastException at that cast.
     */
    private static <T> NodeSetter<T> of(final Function2<ComposeUiNode, T, Unit> setter) {
        return (node, value) -> setter.invoke((ComposeUiNode) node, value);
    }

    /**
     * Static fields initialise in order, so each primary setter is created before the aliases
     * below it copy its reference.
     */
    public static final NodeSetter<MeasurePolicy> SetMeasurePolicy = of(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final NodeSetter<MeasurePolicy> setMeasurePolicy = SetMeasurePolicy;
    public static final NodeSetter<MeasurePolicy> measurePolicy = SetMeasurePolicy;

    /**
     * This group has the most names; every one of them holds the single wrapper created here.
     */
    public static final NodeSetter<CompositionLocalMap> SetResolvedCompositionLocals = of(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final NodeSetter<CompositionLocalMap> setResolvedLocals = SetResolvedCompositionLocals;
    public static final NodeSetter<CompositionLocalMap> setCompositionLocalMap = SetResolvedCompositionLocals;
    public static final NodeSetter<CompositionLocalMap> SetCompositionLocals = SetResolvedCompositionLocals;
    public static final NodeSetter<CompositionLocalMap> setCompositionLocals = SetResolvedCompositionLocals;
    public static final NodeSetter<CompositionLocalMap> setLocalMap = SetResolvedCompositionLocals;
    public static final NodeSetter<CompositionLocalMap> localMap = SetResolvedCompositionLocals;
    public static final NodeSetter<CompositionLocalMap> SetLocals = SetResolvedCompositionLocals;
    public static final NodeSetter<CompositionLocalMap> setLocals = SetResolvedCompositionLocals;
    public static final NodeSetter<CompositionLocalMap> locals = SetResolvedCompositionLocals;
    public static final NodeSetter<CompositionLocalMap> localScope = SetResolvedCompositionLocals;

    /**
     * The key hash travels boxed as an Integer, because the wrapper's value type must be an object
     * type.
     */
    public static final NodeSetter<Integer> SetCompositeKeyHash = of(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final NodeSetter<Integer> setCompositeKeyHash = SetCompositeKeyHash;
    public static final NodeSetter<Integer> compositeKeyHash = SetCompositeKeyHash;
    public static final NodeSetter<Integer> SetKeyHash = SetCompositeKeyHash;
    public static final NodeSetter<Integer> setKeyHash = SetCompositeKeyHash;
    public static final NodeSetter<Integer> keyHash = SetCompositeKeyHash;

    public static final NodeSetter<Modifier> SetModifier = of(ComposeUiNode.Companion.getSetModifier());
    public static final NodeSetter<Modifier> setModifier = SetModifier;
    public static final NodeSetter<Modifier> modifier = SetModifier;

    /**
     * The density setter has two names; both hold the one wrapper created here.
     */
    public static final NodeSetter<Density> SetDensity = of(ComposeUiNode.Companion.getSetDensity());
    public static final NodeSetter<Density> setDensity = SetDensity;
}
