package unnamed

/** An Ask Zia alert marked as an error. */
data object ErrorIndication : AlertIndicationType
