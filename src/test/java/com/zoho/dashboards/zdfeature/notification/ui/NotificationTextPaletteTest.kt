package com.zoho.dashboards.zdfeature.notification.ui

import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.ColorPalettes

/** The notification text palette gives each semantic slot its own colour from the app palette. */
class NotificationTextPaletteTest {

    @Test
    fun successAndFailureTakeTheirOwnColours() {
        val colors = ColorPalettes.LIGHT_COLORS
        val palette = notificationTextPalette(colors)
        assertEquals(colors.success, palette.success.color)
        assertEquals(colors.failure, palette.failure.color)
    }
}
