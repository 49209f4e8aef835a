package com.zoho.dashboards.launcher.view.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.layoutId
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.components.selectionFilter.ZDSelectionFilterView
import com.zoho.dashboards.components.selectionFilter.ZDSelectionFilterStyle
import com.zoho.dashboards.launcher.view.presenter.LoginViewState
import com.zoho.dashboards.ui.theme.SignInViewHighlightedTextColor

@Composable
fun ZDOnPremiseView(modifier: Modifier = Modifier, state: LoginViewState){
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // Analytics Plus builds keep the icon's own colors; other builds tint it with the
        // highlight color.
        Icon(painter = painterResource(AppDelegate.appMeta.appIcon), contentDescription = "AppLogo", tint = if (AppProperties.buildType.isAnalyticsPlus()) Color.Unspecified else SignInViewHighlightedTextColor)
        Spacer(modifier = Modifier.height(48.dp))
        ZDOnPremisesHostConfigureView(state = state)
    }
}

@Composable
fun ZDOnPremisesHostConfigureView(modifier: Modifier = Modifier,state: LoginViewState) {
    Column(modifier = modifier,horizontalAlignment = Alignment.CenterHorizontally) {
        // Item width is 310dp / 2 = 155dp, so two items exactly fill the 310dp filter width.
        ZDSelectionFilterView(
            items = state.onPremiseHostTypesList,
            selectedType = state.selectedHostType.selectionFilterType,
            style = ZDSelectionFilterStyle(
                containerHeight = 44.dp,
                containerWidth = 310.dp,
                itemArrangementSpace = Dp.Unspecified,
                _itemArrangement = Arrangement.SpaceEvenly,
                itemsWidth = 310.dp / 2,
                indicatorHorizontalPaddingValue = 0.dp,
                contentFontSize = 14.sp,
            ),
            onSelect = state.onPremisesHostConfigureChange,
        )
        Spacer(modifier = Modifier
            .height(24.dp)
            .fillMaxWidth()
        )
    }
}

@Composable
fun ZDOnPremiseUrlInputField(modifier: Modifier = Modifier,state: LoginViewState){
    // The 310dp width matches the host-type selection filter above it, so the fields line up.
    Box(modifier = modifier.width(310.dp), contentAlignment = Alignment.TopStart) {
        // The fixed 130dp height makes the list scroll once the host-type rows and URL field no
        // longer fit.
        LazyColumn(modifier = Modifier.height(130.dp),verticalArrangement = Arrangement.spacedBy(16.dp)) {
            val currentHostTypeViewData = state.selectedHostTypeViewData
            items(currentHostTypeViewData){ hostTypeViewData ->
                HostTypeItem(hostTypeViewData, state)
            }
            // The URL input always comes after every host-type row.
            item {
                UrlInputItem(state)
            }
        }
    }
}

@Composable
fun ZDOnPremiseDecorationBox(isTextFiledEmpty: Boolean = true,hitText:String,onEmptyActionCallback: ()-> Unit){
    val constraintSet = ConstraintSet {
        // These ids must match the layoutId strings given to the two children, or the constraints
        // are not applied.
        val emptyIconDrawable = createRefFor("EmptyIcon")
        val hintTextRef = createRefFor("HintText")
        constrain(emptyIconDrawable) {
            // The negative margin lets the clear icon extend 18dp past the parent's end edge, and
            // the 10dp offset below pushes it further right.
            end.linkTo(parent.end, margin = -18.dp)
        }
        constrain(hintTextRef) {
            start.linkTo(parent.start)
        }
    }
    // The hint is shown while the field is empty, the clear icon otherwise
    val constraintLayoutContent = @Composable {
        // With no enter or exit transition, the hint and clear icon swap instantly, and only one
        // of them is in the layout at a time.
        AnimatedVisibility(
            visible = isTextFiledEmpty,
            modifier = Modifier.layoutId("HintText"),
            enter = EnterTransition.None,
            exit = ExitTransition.None,
            content = { HintTextContent(hitText) }
        )
        AnimatedVisibility(
            visible = !isTextFiledEmpty,
            modifier = Modifier
                .layoutId("EmptyIcon")
                .offset(x = 10.dp),
            enter = EnterTransition.None,
            exit = ExitTransition.None,
            content = {
                EmptyIconContent(onEmptyActionCallback)
            }
        )
    }
    ConstraintLayout(
        constraintSet,
        content = constraintLayoutContent,
        modifier = Modifier.fillMaxSize()
    )
}
