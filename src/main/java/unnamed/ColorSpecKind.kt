package unnamed

/** Which of a data set's colours to draw with: [ColorVariant] under the name the tooltip uses. */
typealias ColorSpecKind = ColorVariant
