package unnamed

/**
 * Reference to the mutable [DateTimeComponent.fractionOfSecond] property.
 */
internal val fractionOfSecondProperty = DateTimeComponent::fractionOfSecond
