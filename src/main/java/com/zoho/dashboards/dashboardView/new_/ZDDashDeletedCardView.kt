/*
 * Renders a card for a deleted layout item: a view holder that shows a deleted-card icon in
 * Compose inside the base content layout and, when the card is large enough, the layout title in
 * 10sp theme text colour. The outline is set once, when the holder is built, and configureView
 * replaces the Compose content on every bind.
 */
package com.zoho.dashboards.dashboardView.new_

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.R
import com.zoho.dashboards.databinding.ZdDashboardBaseContentBinding
import androidx.compose.ui.Alignment.Companion as AlignmentCompanion
import unnamed.defaultFont
import unnamed.DashWebLayoutItemInfo

/**
 * Emits a Spacer padded 10dp on each horizontal side; the ColumnScope receiver limits its use to a
 * Column.
 */
@Composable
fun ColumnScope.spacerContent(){
    Spacer(Modifier.padding(horizontal = 10.dp))
}

class ZDDashDeletedCardView(view: View, binding: ZdDashboardBaseContentBinding = ZdDashboardBaseContentBinding.bind(view), provider: DashboardCardThemePropertiesProvider): ZDashViewHolder(view, provider)
{
    @Composable
    private fun ZDDeletedCardView(layout: DashWebLayoutItemInfo) {
        val radius = themePropertiesProvider.zdDashboardCardThemeModal.cornerRadius
        // All four corners use the theme cornerRadius, and the clip comes before fillMaxSize so
        // the whole card area is rounded.
        BoxWithConstraints(
            Modifier.clip(
                RoundedCornerShape(radius, radius, themePropertiesProvider.zdDashboardCardThemeModal.cornerRadius, themePropertiesProvider.zdDashboardCardThemeModal.cornerRadius)
            ).fillMaxSize()
        ) {
            // The title is only shown when the card is large enough at first composition
            val showTitle by remember {
                mutableStateOf(maxWidth >= 66.dp && maxHeight >= 107.dp)
            }
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.zd_dashboard_deleted_card_icon),
                    contentDescription = "delete icon"
                )
                // The gap and the title share one flag, so a hidden title leaves no empty gap;
                // None transitions make them appear and vanish without animation.
                AnimatedVisibility(visible = showTitle, enter = EnterTransition.None, exit = ExitTransition.None) {
                    Spacer(Modifier.height(8.dp))
                }
                AnimatedVisibility(visible = showTitle, enter = EnterTransition.None, exit = ExitTransition.None) {
                    // A null title shows as empty text.
                    Text(
                        text = layout.title ?: "",
                        textAlign = TextAlign.Center,
                        style = defaultFont.textStyle(
                            10.sp, Color(
                                themePropertiesProvider.zdDashboardCardThemeModal.textColor
                            )
                        )
                    )
                }
            }
        }
    }
    @get:JvmName("bindingValue") val binding:ZdDashboardBaseContentBinding = binding
    init {
        updateOutLine()
    }
    fun configureView(layout: DashWebLayoutItemInfo)
    {
        // setContent replaces any earlier content, so a recycled holder shows the title of the
        // newly bound layout.
        binding.composeContent.setContent {
            ZDDeletedCardView(layout)
        }
    }
    fun getBinding() : ZdDashboardBaseContentBinding{
        return binding
    }
}
