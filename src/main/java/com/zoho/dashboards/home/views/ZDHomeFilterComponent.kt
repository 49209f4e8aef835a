/*
 * Draws a 32dp-tall, pill-shaped home filter surface tinted by getHomeFilterBackgroundColor().
 */
package com.zoho.dashboards.home.views

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun ZDHomeFilter() {
   // The 80dp corner radius exceeds half the 32dp height, so Compose clamps it and both ends
   // render fully round.
   Surface(
       modifier = Modifier.height(32.dp),
       shape = RoundedCornerShape(80.dp),
       color = getHomeFilterBackgroundColor()
   ) {

   }
}
