package unnamed

/** The button kinds under the name some screens pick them by ([ButtonKind]); Plain is the text-only kind. */
object ZDButtonStyle {
    val Primary: ButtonKind = ButtonKind.Primary
    val Plain: ButtonKind = ButtonKind.Text
}
