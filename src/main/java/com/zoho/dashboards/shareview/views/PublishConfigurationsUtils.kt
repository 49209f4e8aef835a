/*
 * Stateless helpers that turn a SharePublishConfiguration into what the publish settings UI shows,
 * and turn user choices back into new configurations. getIncludeOptions decides which toggles
 * apply for a view type and access type. getSelectedOptions narrows those to the ones currently
 * on. updatedConfig returns a copy with one field changed. The legend helpers map the stored
 * legend string to its label and supply the fixed list offered to the user.
 */
package com.zoho.dashboards.shareview.views

import android.content.Context
import com.zoho.dashboards.shareview.SharedViewType
import com.zoho.zdcore.share.datamodals.SharePublishConfiguration

class PublishConfigurationsUtils {
    companion object {

        /**
         * Builds the ordered list of toggles: TITLE and DESCRIPTION always come first, then the
         * items for the view type, then ASK_ZIA for dashboards, then SOCIALWIDGET for interactive
         * Public or Private links. Example: an interactive Dashboard with Public access and a
         * non-WEB_EXTERNAL public type gives TITLE, DESCRIPTION, TOOLBAR, ASK_ZIA, SOCIALWIDGET.
         */
        fun getIncludeOptions(
            viewType: SharedViewType?,
            accessURLOptionType: AccessURLOptionType,
            publicType: AccessURLOptionType.PublicType?,
            publishConfiguration: SharePublishConfiguration
        ): List<IncludeOption> {
            val isInteractive = publishConfiguration.isInteractive
            val items = mutableListOf<IncludeOption>().apply {
                add(IncludeOption.TITLE)
                add(IncludeOption.DESCRIPTION)
                when (viewType) {
                    // Tabular views get the toolbar, search box, data type symbol and column
                    // chooser whether or not they are interactive.
                    SharedViewType.Report, SharedViewType.Table, SharedViewType.QueryTable -> {
                        add(IncludeOption.TOOLBAR)
                        add(IncludeOption.SEARCHBOX)
                        add(IncludeOption.DATATYPESYMBOL)
                        add(IncludeOption.COLUMNCHOSER)
                    }

                    // An analysis view gets the toolbar only when interactive; otherwise takeIf
                    // yields null and nothing is added.
                    SharedViewType.AnalysisView -> {
                        isInteractive.takeIf { it }
                            ?.let { add(IncludeOption.TOOLBAR) }
                    }

                    else -> {
                        // Every other view type, a null viewType included, gets the toolbar.
                        add(IncludeOption.TOOLBAR)
                    }
                }
                when(viewType){
                    SharedViewType.Dashboard -> {
                        // Ask Zia is offered only on dashboards whose link is not Private and
                        // whose public type is not WEB_EXTERNAL; a null publicType passes this
                        // check.
                        if (accessURLOptionType != AccessURLOptionType.Private && publicType != AccessURLOptionType.PublicType.WEB_EXTERNAL) add(IncludeOption.ASK_ZIA)
                    } else -> {}
                }

                // Social widgets need an interactive view and Public or Private access; Login
                // access adds nothing.
                when (isInteractive) {
                    true -> when (accessURLOptionType) {
                        AccessURLOptionType.Public -> {
                            add(IncludeOption.SOCIALWIDGET)
                        }

                        AccessURLOptionType.Private -> {
                            add(IncludeOption.SOCIALWIDGET)
                            // This is a non-local return from getIncludeOptions with the list
                            // built so far; because it is the last step, the result is the same as
                            // on the normal path.
                            return this
                        }
                        AccessURLOptionType.Login -> {}
                    }

                    false -> {}
                }
            }
            return items
        }

        /**
         * Finds the entry whose value equals the stored legendPosition and returns its localised
         * label, with any other value falling through to Hidden. Example: "TOPCENTER" gives the
         * TopCenter label.
         */
        fun getLegendPosition(context: Context, publishConfiguration: SharePublishConfiguration): String {
            return when (publishConfiguration.legendPosition) {
                LegendPositions.Left.value -> LegendPositions.Left.resourceId
                LegendPositions.Right.value -> LegendPositions.Right.resourceId
                LegendPositions.TopLeft.value -> LegendPositions.TopLeft.resourceId
                LegendPositions.TopRight.value -> LegendPositions.TopRight.resourceId
                LegendPositions.TopCenter.value -> LegendPositions.TopCenter.resourceId
                LegendPositions.BottomLeft.value -> LegendPositions.BottomLeft.resourceId
                LegendPositions.BottomCenter.value -> LegendPositions.BottomCenter.resourceId
                LegendPositions.BottomRight.value -> LegendPositions.BottomRight.resourceId
                else -> LegendPositions.Hidden.resourceId
            }.let {
                context.getString(it)
            }
        }

        /**
         * Fixed display order, which differs from the enum declaration: here TopRight comes before
         * TopCenter.
         */
        fun getLegendPositionList(): List<LegendPositions> {
            return listOf(
                LegendPositions.Left,
                LegendPositions.Right,
                LegendPositions.TopLeft,
                LegendPositions.TopRight,
                LegendPositions.TopCenter,
                LegendPositions.BottomLeft,
                LegendPositions.BottomCenter,
                LegendPositions.BottomRight,
                LegendPositions.Hidden
            )
        }

        /**
         * Sets isListed to the given value rather than toggling it, and returns a copy.
         */
        fun updatedConfig(
            isListedInPublic: Boolean,
            publishConfiguration: SharePublishConfiguration
        ): SharePublishConfiguration {
            return publishConfiguration.copy(isListed = isListedInPublic)
        }

        /**
         * Keeps an option only when it is both offered in includeOptions and switched on in the
         * configuration. The result follows a fixed order that can differ from includeOptions.
         * Example: offered TITLE and TOOLBAR, with includeTitle false and includeToolBar true,
         * gives [TOOLBAR].
         */
        fun getSelectedOptions(
            includeOptions: List<IncludeOption>,
            publishConfiguration: SharePublishConfiguration
        ): MutableList<IncludeOption> {
            return  mutableListOf<IncludeOption>().apply {
                if (includeOptions.contains(IncludeOption.TITLE) && publishConfiguration.includeTitle) add(IncludeOption.TITLE)
                if (includeOptions.contains(IncludeOption.DESCRIPTION) && publishConfiguration.includeDesc) add(IncludeOption.DESCRIPTION)
                if (includeOptions.contains(IncludeOption.TOOLBAR) && publishConfiguration.includeToolBar) add(IncludeOption.TOOLBAR)
                if (includeOptions.contains(IncludeOption.SEARCHBOX) && publishConfiguration.includeSearchBox) add(IncludeOption.SEARCHBOX)
                if (includeOptions.contains(IncludeOption.SOCIALWIDGET) && publishConfiguration.includeSocialWidgets) add(IncludeOption.SOCIALWIDGET)
                if (includeOptions.contains(IncludeOption.DATATYPESYMBOL) && publishConfiguration.includeDatatypeSymbol) add(IncludeOption.DATATYPESYMBOL)
                if (includeOptions.contains(IncludeOption.COLUMNCHOSER) && publishConfiguration.includeShowHideOption) add(IncludeOption.COLUMNCHOSER)
                if (includeOptions.contains(IncludeOption.ASK_ZIA) && publishConfiguration.includeAskZia) add(IncludeOption.ASK_ZIA)
            }
        }

        /**
         * Flips the one flag tied to the tapped option and returns a copy. COLUMNCHOSER maps to
         * includeShowHideOption. The when is exhaustive over IncludeOption, so a new enum entry
         * needs a branch here before the code compiles.
         */
        fun updatedConfig(
            includeOption: IncludeOption,
            publishConfiguration: SharePublishConfiguration
        ): SharePublishConfiguration {
            return when (includeOption) {
                IncludeOption.TITLE -> publishConfiguration.copy(includeTitle = !publishConfiguration.includeTitle)
                IncludeOption.DESCRIPTION -> publishConfiguration.copy(includeDesc = !publishConfiguration.includeDesc)
                IncludeOption.TOOLBAR -> publishConfiguration.copy(includeToolBar = !publishConfiguration.includeToolBar)
                IncludeOption.ASK_ZIA -> publishConfiguration.copy(includeAskZia = !publishConfiguration.includeAskZia)
                IncludeOption.SOCIALWIDGET -> publishConfiguration.copy(
                    includeSocialWidgets = !publishConfiguration.includeSocialWidgets
                )
                IncludeOption.DATATYPESYMBOL -> publishConfiguration.copy(
                    includeDatatypeSymbol = !publishConfiguration.includeDatatypeSymbol
                )
                IncludeOption.COLUMNCHOSER -> publishConfiguration.copy(
                    includeShowHideOption = !publishConfiguration.includeShowHideOption
                )
                IncludeOption.SEARCHBOX -> publishConfiguration.copy(includeSearchBox = !publishConfiguration.includeSearchBox)
            }
        }
    }
}
