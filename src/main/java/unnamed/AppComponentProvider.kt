package unnamed

/**
 * The providers AppComponent builds with itself and a case number: kind 5 is the current-user supplier it
 * hands SlotHolder (the signed-in e-mail address, which SlotHolder compares with items' createdBy, e-mail
 * addresses). Kinds 0-4 initialise the lazies flowA..flowE, which nothing in the tree reads; their bodies are
 * not in the tree, so they give null.
 */
class AppComponentProvider(@JvmField val component: AppComponent, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        5 -> component.repository.authProvider.getUserEmail()
        else -> null
    }
}
