/*
 * Turns a change in one node's property set into autofill notices for each AutofillNode registered
 * in nodes. notifyAutofillChanges compares the NodeConfig passed in as the previous one with the
 * one node.config() returns now. For each listener it sends visibility or value notices through
 * that listener's platform, then updates the listener's displayedIds. createState builds a
 * NodeState from the shared stateStore and rootNode.
 */
package unnamed

import android.view.autofill.AutofillValue

class AutofillNotifier(
    val rootNode: CellValue,
    val stateStore: StateStore,
    autofillManager: AutofillManager
) {
    /**
     * Kept under its BaseAutofillManager type; notifyAutofillChanges does not use this field and
     * sends its notices through each listener's platform instead.
     */
    val autofillManager: BaseAutofillManager = autofillManager

    val nodes = NodeList<AutofillNode>(2)

    fun createState(): NodeState {
        val config = NodeConfig()
        return NodeState(stateStore, false, rootNode, config)
    }

    // Compares the node's current properties with the previous ones and reports the changes to every listener.
    fun notifyAutofillChanges(node: CellValue, previousConfig: NodeConfig?) {
        val content = nodes.content
        val count = nodes.count
        for (index in 0 until count) {
            val autofillNode = content[index] as AutofillNode
            val config = node.config()
            val id = node.id
            val platform = autofillNode.platform
            val view = autofillNode.view

            val previousType = previousConfig?.props?.get(PropertyKeys.dataType) as DataType?
            val currentType = config?.props?.get(PropertyKeys.dataType) as DataType?
            val none = DataTypes.none
            // Going from another type to none sends visibility false, and going from none to
            // another type sends true. While the type is none, the text, toggle and fill checks
            // are skipped, but the displayedIds step below still runs.
            if (currentType == none) {
                // The node no longer takes part in autofill.
                if (previousType != none) {
                    platform.notifyVisibilityChanged(view, id, false)
                }
            } else {
                if (previousType == none && currentType != none) {
                    platform.notifyVisibilityChanged(view, id, true)
                }

                // A null side means the property is missing or the config is null. New text sends
                // visibility true and removed text sends false. New text replacing old text sends
                // its value only on a DataTypes.text node, after passing through
                // TextUtil.toAutofillText.
                val previousText = (previousConfig?.props?.get(PropertyKeys.editableText) as TextValue?)?.text
                val currentText = (config?.props?.get(PropertyKeys.editableText) as TextValue?)?.text
                if (previousText !== currentText) {
                    if (previousText == null) {
                        platform.notifyVisibilityChanged(view, id, true)
                    } else if (currentText == null) {
                        platform.notifyVisibilityChanged(view, id, false)
                    } else if (currentType == DataTypes.text) {
                        val value = AutofillValue.forText(TextUtil.toAutofillText(currentText))
                        platform.manager().notifyValueChanged(view, id, value)
                    }
                }

                // Same pattern as text. For example, Off to On on a toggle-typed node sends
                // AutofillValue.forToggle(true), null to On sends only visibility true, and a
                // state other than On or Off sends nothing.
                val previousToggle = previousConfig?.props?.get(PropertyKeys.toggleState) as ToggleState?
                val currentToggle = config?.props?.get(PropertyKeys.toggleState) as ToggleState?
                if (previousToggle != currentToggle) {
                    if (previousToggle == null) {
                        platform.notifyVisibilityChanged(view, id, true)
                    } else if (currentToggle == null) {
                        platform.notifyVisibilityChanged(view, id, false)
                    } else if (currentType == DataTypes.toggle) {
                        val checked = when (currentToggle) {
                            ToggleState.On -> true
                            ToggleState.Off -> false
                            else -> null
                        }
                        if (checked != null) {
                            val value = AutofillValue.forToggle(checked)
                            platform.manager().notifyValueChanged(view, id, value)
                        }
                    }
                }

                // Unlike text and toggle, a changed fill value is sent whatever the node's data
                // type is.
                val previousFill = previousConfig?.props?.get(PropertyKeys.fillValue) as FillValue?
                val currentFill = config?.props?.get(PropertyKeys.fillValue) as FillValue?
                if (previousFill != currentFill) {
                    if (previousFill == null) {
                        platform.notifyVisibilityChanged(view, id, true)
                    } else if (currentFill == null) {
                        platform.notifyVisibilityChanged(view, id, false)
                    } else {
                        val value = currentFill.value
                        platform.manager().notifyValueChanged(view, id, value)
                    }
                }
            }

            // Keep the set of displayed ids in sync with the node's autofill relevance.
            val wasAutofillable = previousConfig != null && previousConfig.props.contains(PropertyKeys.autofillable)
            val isAutofillable = config != null && config.props.contains(PropertyKeys.autofillable)
            // displayedIds changes only when the presence of the autofillable key flips, so the id
            // is added once on the way in and removed once on the way out; a null config counts as
            // not autofillable.
            if (wasAutofillable != isAutofillable) {
                val displayedIds = autofillNode.displayedIds
                if (isAutofillable) {
                    displayedIds.add(id)
                } else {
                    displayedIds.remove(id)
                }
            }
        }
    }
}
