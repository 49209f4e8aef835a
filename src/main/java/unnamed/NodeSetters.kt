package unnamed

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Density

/**
 * The setters of ComposeUiNode (ComposeUiNode.Companion's SetMeasurePolicy,
 * SetResolvedCompositionLocals, SetCompositeKeyHash, SetModifier, SetDensity), as fields that Java
 * and Kotlin callers pass to NodeUpdater.set. Callers name each setter in several ways; every name
 * of one setter is the same library setter.
 */
object NodeSetters {

    private fun <T> setter(block: (ComposeUiNode, T) -> Unit): NodeSetter<T> = object : NodeSetter<T> {
        override fun invoke(node: ComposeUiNode, value: T) = block(node, value)
    }

    @JvmField
    val SetMeasurePolicy: NodeSetter<MeasurePolicy> = setter(ComposeUiNode.SetMeasurePolicy)
    @JvmField
    val setMeasurePolicy = SetMeasurePolicy
    @JvmField
    val measurePolicy = SetMeasurePolicy

    @JvmField
    val SetResolvedCompositionLocals: NodeSetter<CompositionLocalMap> = setter(ComposeUiNode.SetResolvedCompositionLocals)
    @JvmField
    val setResolvedLocals = SetResolvedCompositionLocals
    @JvmField
    val setCompositionLocalMap = SetResolvedCompositionLocals
    @JvmField
    val SetCompositionLocals = SetResolvedCompositionLocals
    @JvmField
    val setCompositionLocals = SetResolvedCompositionLocals
    @JvmField
    val setLocalMap = SetResolvedCompositionLocals
    @JvmField
    val localMap = SetResolvedCompositionLocals
    @JvmField
    val SetLocals = SetResolvedCompositionLocals
    @JvmField
    val setLocals = SetResolvedCompositionLocals
    @JvmField
    val locals = SetResolvedCompositionLocals
    @JvmField
    val localScope = SetResolvedCompositionLocals

    @JvmField
    val SetCompositeKeyHash: NodeSetter<Int> = setter(ComposeUiNode.SetCompositeKeyHash)
    @JvmField
    val setCompositeKeyHash = SetCompositeKeyHash
    @JvmField
    val compositeKeyHash = SetCompositeKeyHash
    @JvmField
    val SetKeyHash = SetCompositeKeyHash
    @JvmField
    val setKeyHash = SetCompositeKeyHash
    @JvmField
    val keyHash = SetCompositeKeyHash

    @JvmField
    val SetModifier: NodeSetter<Modifier> = setter(ComposeUiNode.SetModifier)
    @JvmField
    val setModifier = SetModifier
    @JvmField
    val modifier = SetModifier

    @JvmField
    val SetDensity: NodeSetter<Density> = setter(ComposeUiNode.SetDensity)
    @JvmField
    val setDensity = SetDensity
}
