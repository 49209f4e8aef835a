/*
 * Holds clickable settings as an element: l() builds a fresh v01 node from them, and n() pushes
 * them into an existing node, calling l1(false) then l1(true) only when needed. equals and
 * hashCode decide whether a new element differs. The click lambdas are compared by identity, so a
 * lambda recreated on each call counts as a change.
 */
package unnamed

import kotlin.jvm.functions.Function0

internal class ClickableNodeElement(
    val indication: jq3?,
    val interactionSource: n05?,
    val role: bf6?,
    val onClickLabel: String?,
    val onClick: Function0<*>,
    val onLongClick: Function0<*>?,
    val useLocalIndication: Boolean,
    val enabled: Boolean
) : bx4() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The exact class must match, so a subclass instance never equals this one.
        if (other == null || ClickableNodeElement::class.java != other.javaClass) {
            return false
        }
        val element = other as ClickableNodeElement
        if (interactionSource == element.interactionSource && indication == element.indication && useLocalIndication == element.useLocalIndication && enabled == element.enabled && onClickLabel == element.onClickLabel && role == element.role && onClick === element.onClick && onLongClick === element.onLongClick) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        val sourceHash = (interactionSource?.hashCode() ?: 0) * 31
        val flagsHash = zt7.e(zt7.e((sourceHash + (indication?.hashCode() ?: 0)) * 31, 31, useLocalIndication), 31, enabled)
        val labelHash = (flagsHash + (onClickLabel?.hashCode() ?: 0)) * 31
        val roleHash = (labelHash + (role?.a?.hashCode() ?: 0)) * 31
        // 961 == 31 * 31
        val clickHash = (onClick.hashCode() + roleHash) * 961
        val longClickHash = (clickHash + (onLongClick?.hashCode() ?: 0)) * 961
        // The constant true hash is added to every result, so it never tells two elements apart.
        return true.hashCode() + longClickHash
    }

    override fun l(): kw4 {
        return v01(indication, interactionSource, role, onClickLabel, onClick, onLongClick, useLocalIndication, enabled)
    }

    override fun n(kw: kw4) {
        val node = kw as v01
        node.W = true
        var resetPointerInput: Boolean
        // adding or removing the long-click handler rebuilds the interactions and semantics
        if ((node.V == null) != (onLongClick == null)) {
            node.Z0()
            xz1.g(node).G()
            resetPointerInput = true
        } else {
            resetPointerInput = false
        }
        node.V = onLongClick
        // node.G is compared before k1 receives the new enabled value, so a change here also
        // triggers the l1 pair.
        if (node.G != enabled) {
            resetPointerInput = true
        }
        node.k1(interactionSource, indication, useLocalIndication, enabled, onClickLabel, role, onClick)
        if (resetPointerInput) {
            node.l1(false)
            node.l1(true)
        }
    }
}
