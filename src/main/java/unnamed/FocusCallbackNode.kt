package unnamed

class FocusCallbackNode : ModifierNode2(), FocusListener {

    lateinit var onChange: (FocusState) -> Unit

    var value: FocusState? = null

    /**
     * Repeated identical states are dropped. onChange must be assigned before the first change.
     */
    override fun onFocusStateChanged(focusState: FocusState) {
        if (value != focusState) {
            value = focusState
            onChange(focusState)
        }
    }
}
