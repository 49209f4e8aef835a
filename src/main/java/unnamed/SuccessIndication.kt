package unnamed

/** An Ask Zia alert marked as a success. */
data object SuccessIndication : AlertIndicationType
