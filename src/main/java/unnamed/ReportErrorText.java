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
 * ReportFilterHelper.ErrorText (this file is not named ErrorText: ComposeUtilsKt has a Kotlin fun ErrorText), which
 * nothing live calls (its caller, KeyedLambda, is constructed nowhere), moved here unchanged so
 * that ReportFilterHelper compiles: it names types declared nowhere in the tree.
 */
final class ReportErrorText {
    public static final void ErrorText(Modifier2 modifier, String text, Composer composer, int changed) {
        Composer c = composer;
        c.startRestartGroup(-323911464);
        int flags = (c.changed(modifier) ? 4 : 2) | changed | (c.changed(text) ? 32 : 16);
        if (c.shouldExecute((flags & 0x13) != 18, flags & 1)) {
            // The test tag lets UI tests find the error text.
            Modifier2 errorModifier = ComposeUtilsExt.testTag(modifier, "zd_error_text");
            long errorColor = ((ThemeColors) c.consume(ColorPalettes.LocalColors)).error;
            TextComposables.text(errorModifier, text, ErrorTextStyle.INSTANCE, errorColor, null, 0, 0, 0, c,
                    flags & 0x70 | 0x180, 496);
        } else {
            c.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = c.endRestartGroup();
        if (scopeUpdate != null) {
            // KeyedLambda's kind 2 (its default branch) as the plain lambda it states: ErrorText again.
            scopeUpdate.updateScope((composerArg, changedArg) -> {
                ErrorText(modifier, text, (Composer) composerArg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
