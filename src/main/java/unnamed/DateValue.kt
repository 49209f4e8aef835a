package unnamed

/** A date and time with its zone offset (zdcore's [com.zoho.zdcore.zdcommon.libs.ZDDateTime]), under the name these callers use. */
typealias DateValue = com.zoho.zdcore.zdcommon.libs.ZDDateTime
