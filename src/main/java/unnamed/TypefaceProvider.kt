package unnamed

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight

/**
 * Gives a platform typeface for a weight and style (Typeface.NORMAL / ITALIC), in the default family or in a named
 * one ([TextItem.familyName]); CanvasTextRenderer is its implementation.
 */
interface TypefaceProvider {
    fun getTypefaceForStyle(fontWeight: FontWeight, style: Int): Typeface

    fun getTypefaceForItem(item: TextItem, fontWeight: FontWeight, style: Int): Typeface
}
