package com.zoho.dashboards.shareview.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.shareview.SharedViewType
import com.zoho.dashboards.ui.theme.getTextColor
import com.zoho.dashboards.ui.theme.getTextHintColor
import com.zoho.zdcore.share.datamodals.SharePublishConfiguration

/**
 * The published link's settings under the link and embed rows: the include options the view type and access mode
 * offer ([PublishConfigurationsUtils.getIncludeOptions]), each a check row whose tap hands [onConfigurationChange]
 * the configuration with that option flipped; for a chart, the chart rendering and legend position rows with their
 * current choice, whose tap opens that setting's pick list ([onRenderSettingChanged]).
 * [onPublishConfigurationClick] is taken as the caller passes it; nothing in this section calls it.
 */
@Composable
fun PublishConfigurations(
    accessURLOptionType: AccessURLOptionType,
    viewType: SharedViewType?,
    publicLevel: AccessURLOptionType.PublicType?,
    state: PublishConfigurationState,
    onPublishConfigurationClick: () -> Unit,
    onConfigurationChange: (SharePublishConfiguration) -> Unit,
    onRenderSettingChanged: (ChartRenderSettingScreenType) -> Unit,
) {
    val context = LocalContext.current
    val config = state.publishConfig
    val includeOptions = PublishConfigurationsUtils.getIncludeOptions(viewType, accessURLOptionType, publicLevel, config)
    val selected = PublishConfigurationsUtils.getSelectedOptions(includeOptions, config)
    Column(modifier = Modifier.fillMaxWidth().padding(top = 20.dp)) {
        includeOptions.forEach { option ->
            val toggle = { onConfigurationChange(PublishConfigurationsUtils.updatedConfig(option, config)) }
            Row(
                modifier = Modifier.fillMaxWidth().height(44.dp).clickable(onClick = toggle).padding(horizontal = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Checkbox(checked = option in selected, onCheckedChange = { toggle() })
                Text(text = option.getString(context), color = getTextColor())
            }
        }
        if (viewType == SharedViewType.AnalysisView) {
            ChartRenderSettingScreenType.values().forEach { settingType ->
                val current = when (settingType) {
                    ChartRenderSettingScreenType.ChangeChartRender -> stringResource(
                        if (config.isInteractive) ChartRenderType.AsInterActive.typeName else ChartRenderType.AsImage.typeName
                    )
                    ChartRenderSettingScreenType.ChangeLegendPosition -> PublishConfigurationsUtils.getLegendPosition(context, config)
                }
                Row(
                    modifier = Modifier.fillMaxWidth().height(44.dp).clickable { onRenderSettingChanged(settingType) }
                        .padding(horizontal = 20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = stringResource(settingType.title), color = getTextColor(), modifier = Modifier.weight(1f))
                    Text(text = current, color = getTextHintColor())
                }
            }
        }
    }
}
