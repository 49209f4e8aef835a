package unnamed

/** The button kinds under the name some screens pick them by: each is the [ButtonKind] of the same name. */
object ZdButtonVariant {
    val Primary: ButtonKind = ButtonKind.Primary
    val Secondary: ButtonKind = ButtonKind.Secondary
    val Outlined: ButtonKind = ButtonKind.Outlined
    val Text: ButtonKind = ButtonKind.Text

    /** The filled accent button, the kit's default kind ([ButtonKind.Primary]). */
    val Filled: ButtonKind = ButtonKind.Primary
    val Default: ButtonKind = ButtonKind.Primary
}
