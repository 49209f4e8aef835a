/*
 * Holds the image, texts, refresh flag, alignment and optional button text of one error screen.
 */
package com.zoho.dashboards.common

import androidx.compose.ui.text.style.TextAlign

data class ErrorData(val errorImage : Int, val errorTitle : String,
                     val errorMessage : String, val shouldShowRefresh : Boolean, val messageAlignment: TextAlign,val buttonText: Int? = null)
