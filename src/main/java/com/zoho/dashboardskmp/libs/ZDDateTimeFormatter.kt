package com.zoho.dashboardskmp.libs

/**
 * Both methods have defaults, so implementers override only the ones they need to localize.
 */
interface ZDDateTimeFormatter {
    /*
    Get formatted date based on the format for a specific ZDDateTime return string
    Example
    For a date of 2024-11-05 12:34:56 and using the formatters yyyy-MM-dd you should get 2024-11-05
     */
    fun getFormattedDate(dateTime: ZDDateTime, format: String): String = dateTime.format(format)

    enum class ZDDateConstants {
        // The default getFormattedString returns these names as they are, such as "TODAY", with no
        // translation.
        TODAY, YESTERDAY
    }

    /*
    Overriding this method gives you enabling to customize the returning date string you want.
    Helps in returning localized String for Today, Yesterday and... date constants.
    So that you can return formatted local date as string
     */
    fun getFormattedString(constants: ZDDateConstants) : String = constants.name
}
