/*
 * Routes one of five text-field events, chosen by kind, into a TextInputState. The events are
 * layout coordinates (0), a new text value (1), an action code whose result is dropped (2) or
 * returned (3), and a focus change (any other kind).
 */
package unnamed

public class ViewModelCallback(
    @JvmField public val viewModel: TextInputState,
    @JvmField public val kind: Int
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val kind = this.kind
        val viewModel = this.viewModel
        when (kind) {
            0 -> {
                val coordinates = o as LayoutCoordinatesHandle
                val layout = viewModel.layoutState()
                // Coordinates are stored only when a layout state exists; otherwise the event is
                // dropped.
                if (layout != null) {
                    layout.coordinates = coordinates
                }
                return Unit
            }
            1 -> {
                val handleVisible = viewModel.handleVisible
                val value = o as TextValue
                val newText = value.annotated.text
                val current = viewModel.currentText
                // Only a real text change resets the handle mode and hides the visible handle, or
                // hides the cursor when no handle is shown.
                if (newText != current?.text) {
                    val none = HandleMode.None
                    viewModel.handleMode.value = none
                    if (handleVisible.value as Boolean) {
                        handleVisible.value = false
                    } else {
                        viewModel.cursorVisible.value = false
                    }
                }
                // Highlight and preview ranges are cleared on every value event, even when the
                // text is unchanged.
                val empty = RangeConstants.EMPTY
                viewModel.updateHighlightRange(empty)
                viewModel.updatePreviewRange(empty)
                viewModel.onValueChange.invoke(value)
                val scopeHandle = viewModel.scopeHandle
                val owner = scopeHandle.owner
                // The scope is invalidated only when it has an owner; without one, the invalidate
                // call is skipped.
                if (owner != null) {
                    owner.invalidate(scopeHandle, null)
                }
                return Unit
            }
            2 -> {
                val event = o as ActionEvent
                viewModel.actionRunner.run(event.code)
                return Unit
            }
            3 -> {
                val event = o as ActionEvent
                return viewModel.actionRunner.run(event.code)
            }
            else -> {
                val focused = o as Boolean
                viewModel.hasFocus.value = focused
                return Unit
            }
        }
    }
}
