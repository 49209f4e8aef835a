/*
 * Holds the settings for a conversion-rate label: indexes, a prefix and rate string, styling
 * strings that default to empty, and two modes. Each mode enum maps an integer code back to a
 * constant through its companion and falls back to NONE for any unmatched code.
 */
package com.zoho.dashboards.dataModals

//Conversion Rate topper
data class ConversionBarInfo (
    val noteIndex: Int,
    val percentIndex: Int,
    val leveMarkerIndex: Int,
    val percentFormatter: ValuesFormatter? = null,
    val conversionRatePrefix: String,
    val conversionRate: String,
    val conversionLabelColor: String = "",
    val conversionArrowColor: String = "",
    val conversionRateFontStyle: String = "",
    val conversionRateFontFamily: String = "",
    val conversionRateFontColor: String = "",
    val conversionMode: ConversionMode = ConversionMode.NONE,
    val conversionLabelMode: ConversionLabelMode = ConversionLabelMode.NONE
){
    companion object{
        /**
         * A single group that pairs indexes 0 and 1.
         */
        val CONVERSION_BAR_GROUP_ARRAY: Array<IntArray>  = arrayOf(intArrayOf(0, 1))
    }
    enum class ConversionLabelMode(val code : Int){
        NONE(0),
        ALL(3),
        ONLY_PERCENTAGE(1),
        ONLY_DIFFERENCE_VALUE(2);
        companion object{
            /**
             * Matches on the code, not the ordinal, since declaration order differs from code
             * order (ALL, code 3, is declared second); for example, 0 or 5 gives NONE.
             */
            fun getConversionLabelMode(code : Int) : ConversionLabelMode{
                return when(code){
                    3 -> ALL
                    1 -> ONLY_PERCENTAGE
                    2 -> ONLY_DIFFERENCE_VALUE
                    else -> NONE
                }
            }
        }
    }
    enum class ConversionMode(val code : Int){
        NONE(0),
        COMPARISON_WITH_PREVIOUS_ENTRY(2),
        COMPARISON_WITH_FIRST_ENTRY(3);
        companion object{
            /**
             * Code 1 has no mode here, so it maps to NONE like any other unmatched code.
             */
            fun getConversionMode(code : Int) : ConversionMode{
                return when(code){
                    2 -> COMPARISON_WITH_PREVIOUS_ENTRY
                    3 -> COMPARISON_WITH_FIRST_ENTRY
                    else -> NONE
                }
            }
        }
    }
}
