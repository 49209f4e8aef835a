/*
 * Refreshes a PivotVisualViewModel from a PivotChartModel. kind 0 sets the counter, updates with
 * the chart mode and resets the options; any other kind updates with the selected option.
 */
package unnamed

class LoadOptionsLambda(
    val visualModel: PivotVisualViewModel,
    val model: PivotChartModel,
    val kind: Int
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                visualModel.updateCounter.intValue = model.getStartIndex()
                visualModel.update(model, model.chartMode)

                visualModel.visualOptions.setValue(
                    model.config.items.associate {
                        it.id to VisualAdditionalSetting(it.id)
                    }
                )
            }
            else -> {
                visualModel.update(model, visualModel.selectedVisualOption.getValue())
            }
        }
    }
}
