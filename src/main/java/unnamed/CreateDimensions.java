package unnamed;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlinx.datetime.format.MonthNames;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.TextStyle;
import com.zoho.dashboards.zdfeature.reports.table.ZDPivotCellActions;
import com.zoho.zdcore.zdcommon.libs.ZDColor;
import com.zoho.zdcore.zdcommon.libs.ZDErrorType;

import static unnamed.ReportFilterHelper.*;

/**
 * ReportFilterHelper.createDimensions, which nothing live calls, moved here unchanged
 * so that ReportFilterHelper compiles: it names types declared nowhere in the tree.
 */
final class CreateDimensions {
    public static InputFieldColors createDimensions(Composer composer) {
        UnitHolder local = ColorPalettes.LocalColors;
        Composer c = composer;
        long inputBackground = ((ThemeColors) c.consume(local)).inputBackground;
        long textPrimary = ((ThemeColors) c.consume(local)).textPrimary;
        long textDisabled = ((ThemeColors) c.consume(local)).textDisabled;
        long surface = ((ThemeColors) c.consume(local)).surface;
        long surface2 = ((ThemeColors) c.consume(local)).surface;
        long error = ((ThemeColors) c.consume(local)).error;
        long outline = ((ThemeColors) c.consume(local)).outline;
        long primary = ((ThemeColors) c.consume(local)).primary;
        long outlineVariant = ((ThemeColors) c.consume(local)).outlineVariant;
        return new InputFieldColors(inputBackground, textPrimary, textDisabled, surface, surface2, error, outline,
                primary, outlineVariant);
    }
}
