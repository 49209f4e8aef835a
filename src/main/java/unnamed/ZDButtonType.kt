package unnamed

/**
 * The kinds of a design-kit button under the name the screens pick them by: each is the [ButtonKind]
 * of the same name (a type alias would not reach ButtonKind's nested objects).
 */
object ZDButtonType {
    val Primary: ButtonKind = ButtonKind.Primary
    val Secondary: ButtonKind = ButtonKind.Secondary
    val Outlined: ButtonKind = ButtonKind.Outlined
    val Text: ButtonKind = ButtonKind.Text
}
