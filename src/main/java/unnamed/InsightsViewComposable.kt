package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.zdcore.zdcommon.libs.ZDErrorType

/**
 * The report insights overlay (ReportViewActivity's insights content) over [viewModel]'s state: a progress
 * indicator while the insights load, the request's error message when it failed, else the decoded insights
 * ([ReportInsightsViewModel.errorState]): the main narration, then each group's title and its insights'
 * messages, in the insights colours the activity provides.
 */
@Composable
fun InsightsViewComposable(viewModel: ReportInsightsViewModel) {
    val colors = LocalInsightsThemeConfig.current
    val insights = viewModel.errorState.value
    val requestStatus = viewModel.requestStatus.value
    val modifier = Modifier.fillMaxSize().background(colors.insightBackground)
    if (viewModel.isLoading.value) {
        Box(modifier, contentAlignment = Alignment.Center) { CircularProgressIndicator(color = colors.highlightColor) }
        return
    }
    if (requestStatus != ZDErrorType.None || insights == null) {
        Box(modifier.padding(16.dp), contentAlignment = Alignment.Center) {
            Text(DashboardUtils.getErrorMessage(requestStatus, true) ?: "", color = colors.subtextColor)
        }
        return
    }
    LazyColumn(modifier.padding(16.dp)) {
        item { Text(AnnotatedTextSource.plainText(insights.mainNarrationData), color = colors.textColor) }
        for ((title, entries) in insights.groupValues as Map<String, List<InsightsItemEntry>>) {
            item { Text(title, color = colors.headerColor, fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 16.dp, bottom = 8.dp)) }
            items(entries) { entry ->
                Text(AnnotatedTextSource.plainText(entry.message), color = colors.textColor, modifier = Modifier.padding(bottom = 8.dp))
            }
        }
    }
}
