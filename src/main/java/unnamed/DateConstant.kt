package unnamed

/** The relative dates a date formatter names (today, yesterday): zdcore's ZDDateTimeFormatter.ZDDateConstants. */
typealias DateConstant = com.zoho.zdcore.zdcommon.libs.ZDDateTimeFormatter.ZDDateConstants
