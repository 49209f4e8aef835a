package unnamed

/** The button kinds under the name some screens pick them by: each is the [ButtonKind] of the same name. */
object ZdButtonVariant {
    val Primary: ButtonKind = ButtonKind.Primary
    val Secondary: ButtonKind = ButtonKind.Secondary
    val Outlined: ButtonKind = ButtonKind.Outlined
    val Text: ButtonKind = ButtonKind.Text
}
