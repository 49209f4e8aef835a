package com.zoho.dashboards.dashboardView.new_

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import unnamed.NoOpModifier
import unnamed.PaddingModifiers

@Composable
fun ColumnScope.spacerContent(){
    // Only a horizontal padding of 10f is given, so no explicit height is set.
    Spacer(PaddingModifiers.padding(modifier = NoOpModifier,horizontalPadding = 10f))
}
