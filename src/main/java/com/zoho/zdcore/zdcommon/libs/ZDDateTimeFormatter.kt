/*
 * Supplies default formatting hooks: constants format as their enum name, such as "TODAY", and
 * dates delegate to ZDDateTime.format.
 */
package com.zoho.zdcore.zdcommon.libs

public interface ZDDateTimeFormatter{

    public enum class ZDDateConstants{TODAY, YESTERDAY}
    @Throws
    public fun getFormattedString(constants: ZDDateConstants): String{
        return constants.name
    }

    @Throws
    public fun getFormattedDate(dateTime: ZDDateTime, format: String): String{
        return dateTime.format(format)
    }
}
