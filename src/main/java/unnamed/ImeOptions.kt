/*
 * Value type for text-input configuration with field-by-field equality and hashing. The companion
 * supplies a DEFAULT instance and three lookup objects that toString uses to turn the integer
 * capitalization, keyboard type and IME action codes into names.
 */
package unnamed

import androidx.compose.ui.text.intl.LocaleList

/**
 * Options for a text input session: line mode, capitalization, auto-correct, keyboard type,
 * IME action and hint locales.
 */
class ImeOptions(
    val singleLine: Boolean,
    val capitalization: Int,
    val autoCorrect: Boolean,
    val keyboardType: Int,
    val imeAction: Int,
    val hintLocales: LocaleList
) {
     companion object {

         /**
          * Not single-line, capitalization 0 (None), auto-correct on, keyboard type 1 (Text), IME
          * action 1 (Default) and no hint locales.
          */
         val DEFAULT: ImeOptions = ImeOptions(false,  0, true, 1, 1, LocaleList.Empty)

         /** Names of the capitalization codes, as the text field's KeyboardCapitalization prints them. */
         object CapitalizationNames {
             // Codes outside the listed ones map to "Invalid" instead of throwing, so toString
             // works for any int.
             fun nameOf(value: Int): String = when (value) {
                 -1 -> "Unspecified"
                 0 -> "None"
                 1 -> "Characters"
                 2 -> "Words"
                 3 -> "Sentences"
                 else -> "Invalid"
             }
         }

         /** Names of the keyboard type codes, as KeyboardType prints them. */
         object KeyboardTypeNames {
             fun nameOf(value: Int): String = when (value) {
                 0 -> "Unspecified"
                 1 -> "Text"
                 2 -> "Ascii"
                 3 -> "Number"
                 4 -> "Phone"
                 5 -> "Uri"
                 6 -> "Email"
                 7 -> "Password"
                 8 -> "NumberPassword"
                 9 -> "Decimal"
                 else -> "Invalid"
             }
         }

         /** Names of the IME action codes, as ImeAction prints them. */
         object ImeActionNames {
             fun nameOf(value: Int): String = when (value) {
                 -1 -> "Unspecified"
                 0 -> "None"
                 1 -> "Default"
                 2 -> "Go"
                 3 -> "Search"
                 4 -> "Send"
                 5 -> "Previous"
                 6 -> "Next"
                 7 -> "Done"
                 else -> "Invalid"
             }
         }
     }

    /**
     * Every one of the six constructor fields must match, and hintLocales is compared with
     * LocaleList's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImeOptions) return false

        if (singleLine != other.singleLine) return false
        if (capitalization != other.capitalization) return false
        if (autoCorrect != other.autoCorrect) return false
        if (keyboardType != other.keyboardType) return false
        if (imeAction != other.imeAction) return false
        if (hintLocales != other.hintLocales) return false

        return true
    }

    override fun hashCode(): Int {
        // Booleans hash through hashCode and the int codes enter directly, combined with the 31
        // multiplier in declaration order, so objects equal under equals get the same hash.
        var result = singleLine.hashCode()
        result = 31 * result + capitalization
        result = 31 * result + autoCorrect.hashCode()
        result = 31 * result + keyboardType
        result = 31 * result + imeAction
        // 31 * 31: the always-null platformImeOptions slot hashes to 0
        result = 961 * result + hintLocales.localeList.hashCode()
        return result
    }

    /**
     * For DEFAULT this yields singleLine=false, capitalization=None, autoCorrect=true,
     * keyboardType=Text, imeAction=Default and platformImeOptions=null, followed by the hint
     * locale list. An unknown code such as keyboardType 12 prints as Invalid.
     */
    override fun toString(): String {
        val capitalizationString = CapitalizationNames.nameOf(capitalization)
        val keyboardTypeString = KeyboardTypeNames.nameOf(keyboardType)
        val imeActionString = ImeActionNames.nameOf(imeAction)

        return "ImeOptions(singleLine=$singleLine, " +
                "capitalization=$capitalizationString, " +
                "autoCorrect=$autoCorrect, " +
                "keyboardType=$keyboardTypeString, " +
                "imeAction=$imeActionString, " +
                "platformImeOptions=null, " +
                "hintLocales=$hintLocales" +
                ")"
    }
}
