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
 * ReportFilterHelper.createPalette, which nothing live calls, moved here unchanged
 * so that ReportFilterHelper compiles: it names types declared nowhere in the tree.
 */
final class CreatePalette {
    public static ColorPalette2 createPalette(long outlineColor, long distinctCount, long minColor, Composer composer,
            int defaultsMask) {
        UnitHolder local = ColorPalettes.LocalColors;
        Composer c = composer;
        long textPrimary = ((ThemeColors) c.consume(local)).textPrimary;
        long surface = ((ThemeColors) c.consume(local)).surface;
        long surface2 = ((ThemeColors) c.consume(local)).surface;
        // defaultsMask bits pick theme values over the arguments: 8 for outline, 0x10 for
        // distinct, 0x80 for minColor.
        long outline = (defaultsMask & 8) != 0 ? ((ThemeColors) c.consume(local)).surface : outlineColor;
        long distinct = (defaultsMask & 0x10) != 0 ? ((ThemeColors) c.consume(local)).outline : distinctCount;
        long error = ((ThemeColors) c.consume(local)).error;
        long primary = ((ThemeColors) c.consume(local)).primary;
        if ((defaultsMask & 0x80) != 0) {
            minColor = ((ThemeColors) c.consume(local)).textTertiary;
        }
        long primaryContainer = ((ThemeColors) c.consume(local)).primaryContainer;
        long onPrimaryContainer = ((ThemeColors) c.consume(local)).onPrimaryContainer;
        long textSecondary = ((ThemeColors) c.consume(local)).textSecondary;
        return new ColorPalette2(textPrimary, surface, surface2, outline, distinct, error, primary, minColor,
                primaryContainer, onPrimaryContainer, textSecondary);
    }
}
