package unnamed

/** The label format of an ordinal (text) column: the value's text between the format's leading and trailing text. */
class OrdinalFormat : Format2()
