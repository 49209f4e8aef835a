package unnamed

/**
 * A circle that rounds an arc's corner ([OAuthTokenRepository.findTangentCircle]): its centre ([cx], [cy]), the offset
 * from the centre to where it touches the corner's edge line ([x01], [y01]) and the vector from the centre to where it
 * touches the outer circle ([x11], [y11]).
 */
data class TangentCircle(
    val cx: Double,
    val cy: Double,
    val x01: Double,
    val y01: Double,
    val x11: Double,
    val y11: Double,
)
