package com.zoho.dashboards.shareview.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.ui.theme.getTextColor
import unnamed.ZDTopBar

/**
 * One of the published link's chart settings as a list to pick from: the chart rendering (interactive or image) or
 * the legend position, as [screenType] says, with the current choice of [state]'s configuration marked. A pick goes
 * to [onChanged] (the render type or the legend position, the other null); the back arrow runs [onBack].
 */
@Composable
fun ChartRenderSettingScreen(
    screenType: ChartRenderSettingScreenType,
    onBack: () -> Unit,
    state: PublishConfigurationState,
    onChanged: (ChartRenderType?, LegendPositions?) -> Unit,
) {
    val config = state.publishConfig
    Column(modifier = Modifier.fillMaxSize()) {
        ZDTopBar(title = stringResource(screenType.title), onNavigationClick = onBack)
        when (screenType) {
            ChartRenderSettingScreenType.ChangeChartRender -> ChartRenderType.values().forEach { type ->
                SettingOptionRow(stringResource(type.typeName), (type == ChartRenderType.AsInterActive) == config.isInteractive) {
                    onChanged(type, null)
                }
            }
            ChartRenderSettingScreenType.ChangeLegendPosition -> {
                val positions = PublishConfigurationsUtils.getLegendPositionList()
                // A stored code that matches no position reads as Hidden, as the publish settings show it.
                val current = positions.firstOrNull { it.value == config.legendPosition } ?: LegendPositions.Hidden
                positions.forEach { position ->
                    SettingOptionRow(stringResource(position.resourceId), position == current) {
                        onChanged(null, position)
                    }
                }
            }
        }
    }
}

@Composable
private fun SettingOptionRow(label: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected = selected, onClick = onClick)
        Text(text = label, color = getTextColor())
    }
}
