package unnamed

/** The text-style tokens the filter editor's notice reads: body text, regular weight, medium size = [BodyTextStyle]. */
object ReadabilityTokens {
    object Body {
        object Regular {
            val medium = BodyTextStyle
        }
    }
}
