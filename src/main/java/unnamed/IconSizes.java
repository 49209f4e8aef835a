/*
 * Holds one shared rounded corner shape made by CornerShapeFactory.rounded with 24.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;

public abstract class IconSizes {
   public static final RoundedCornerShape DEFAULT_SIZE = CornerShapeFactory.rounded(24.0F);
}
