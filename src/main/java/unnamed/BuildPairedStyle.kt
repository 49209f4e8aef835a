@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.role
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle
import com.zoho.dashboards.components.styling.getBold
import com.zoho.dashboards.components.styling.getMedium
import com.zoho.dashboards.components.styling.getRegular
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import androidx.compose.runtime.Composer.Companion as ComposerConstants
import androidx.compose.runtime.internal.composableLambda
import android.view.View
import androidx.compose.ui.platform.LocalView
import com.zoho.zadashboards.R
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The first and third color slots always get the same value. alternate switches all four slots to
 * their Alt variants together.
 */
fun buildPairedStyle(alternate: Boolean) = ZDDiagnoseTableColors(
    if (alternate) ZDDiagnoseTableColors.primaryAlt else ZDDiagnoseTableColors.primary,
    if (alternate) ZDDiagnoseTableColors.secondaryAlt else ZDDiagnoseTableColors.secondary,
    if (alternate) ZDDiagnoseTableColors.primaryAlt else ZDDiagnoseTableColors.primary,
    if (alternate) ZDDiagnoseTableColors.tertiaryAlt else ZDDiagnoseTableColors.tertiary
)
