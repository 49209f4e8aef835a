package unnamed

/**
 * The kind of a design-kit button, which picks its container and content colours: filled with
 * the accent ([Primary]), filled with the secondary container ([Secondary]), outlined on a
 * transparent container ([Outlined]) or text only ([Text]).
 */
sealed class ButtonKind {
    object Primary : ButtonKind()
    object Secondary : ButtonKind()
    object Outlined : ButtonKind()
    object Text : ButtonKind()
}
