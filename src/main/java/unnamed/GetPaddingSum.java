/*
 * Gives a text style source's horizontal padding as one number, its start padding plus its end
 * padding, through one static method that keeps no state of its own.
 */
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
 * ReportFilterHelper.getPaddingSum, which nothing live calls, moved here unchanged
 * so that ReportFilterHelper compiles: it names types declared nowhere in the tree.
 */
final class GetPaddingSum {
    /**
     * engine must not be null, since both paddings are read from it at once and a null engine
     * throws before any sum is made.
     */
    public static int getPaddingSum(TextStyleSource engine) {
        // The start padding is read first and held while the end padding is read.
        int start = engine.paddingStart();
        // Plain int addition: start 8 and end 12 give 20, and a sum past Integer.MAX_VALUE wraps
        // to a negative value instead of throwing.
        return engine.paddingEnd() + start;
    }
}
