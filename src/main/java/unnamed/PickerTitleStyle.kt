package unnamed

/**
 * The title placement the lowered Ask Zia dashboard picker hands its top bar ([topAppBar]'s titleAlignment, given
 * explicitly rather than left at the centred default): the start-aligned title.
 */
val PickerTitleStyle: TitleAlignment = StartTitle
